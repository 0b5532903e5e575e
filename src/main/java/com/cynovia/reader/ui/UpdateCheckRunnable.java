/*
 * Asks the launcher activity's bookStore to check all updates, on whichever thread runs this.
 */
package com.cynovia.reader.ui;

class UpdateCheckRunnable implements Runnable {
    final LauncherActivity activity;

    UpdateCheckRunnable(LauncherActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        activity.bookStore.checkAllUpdates();
    }
}
