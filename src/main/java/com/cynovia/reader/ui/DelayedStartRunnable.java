package com.cynovia.reader.ui;

class DelayedStartRunnable implements Runnable {
    final LauncherActivity activity;

    DelayedStartRunnable(LauncherActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        activity.dataStore.checkAllUpdates();
    }
}
