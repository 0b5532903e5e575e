/*
 * Provides a lazily created Handler bound to the main looper for posting work to the UI thread,
 * and converts dp values to pixels.
 */
package com.cynovia.reader.util;

import android.os.Handler;
import android.os.Looper;

import com.cynovia.reader.ApplicationContextHolder;

public class UiUtil {
    /**
     * volatile is required for the double-checked locking in getMainHandler, so a thread outside
     * the lock never sees a partly constructed Handler.
     */
    private static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (UiUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static void postToMainThread(Runnable runnable) {
        // Null runnables are ignored.
        if (runnable != null)
            getMainHandler().post(runnable);
    }

    public static int dpToPx(float dpValue) {
        final float scale = ApplicationContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 25 dp at density
        // 1.5 gives 37.5 + 0.5, which truncates to 38.
        return (int)(dpValue * scale + 0.5f);
    }
}
