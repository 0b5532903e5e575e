/*
 * Reads the default display's size in pixels into LauncherActivity's static screenWidth and
 * screenHeight fields, so the values are shared by all its instances.
 */
package com.cynovia.reader.ui;

import android.util.DisplayMetrics;

class ScreenSizeRunnable
        implements Runnable {
    final LauncherActivity activity;

    ScreenSizeRunnable(LauncherActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LauncherActivity.screenWidth = metrics.widthPixels;
        LauncherActivity.screenHeight = metrics.heightPixels;
    }
}
