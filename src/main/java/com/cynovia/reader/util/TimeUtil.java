/*
 * Gives milliseconds since boot, which wall-clock changes do not affect, and wall-clock Unix
 * seconds truncated by integer division.
 */
package com.cynovia.reader.util;

import android.os.SystemClock;

public class TimeUtil {
    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
