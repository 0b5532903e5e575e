package com.cynovia.reader.ui;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the banner update, which also advances the index, is posted to the
 * UI thread.
 */
class BannerTimerTask extends TimerTask {
    final LauncherActivity activity;

    BannerTimerTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BannerUpdateRunnable(this));
    }
}
