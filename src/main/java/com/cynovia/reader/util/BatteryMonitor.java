/*
 * Tracks the battery charge level: an activity registers the shared receiver for battery-change
 * broadcasts, the receiver writes each reported level into the package-private field, and
 * getBatteryLevel reads it back.
 */
package com.cynovia.reader.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {
    private static BroadcastReceiver batteryReceiver = new BatteryReceiver();

    /**
     * Stays 0 until the first broadcast arrives after registration.
     */
    static int batteryLevel;

    public static void registerBatteryReceiver(Activity activity) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        activity.registerReceiver(batteryReceiver, intentFilter);
    }

    public static void unregisterBatteryReceiver(Activity activity) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // swallowing it lets callers unregister unconditionally.
            activity.unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }
}
