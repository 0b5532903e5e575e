package com.cynovia.reader.ui;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the banner update is posted to the UI thread.
 */
class BannerTimerTask extends TimerTask {
    final LauncherActivity activity;

    BannerTimerTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BannerUpdateRunnable(this));
        // The posted runnable may run after this increment and read the new index.
        activity.slideIndex++;
    }
}
