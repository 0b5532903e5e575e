/*
 * Receives battery-change broadcasts and stores each reported level in BatteryMonitor's shared
 * field, using 100 when the intent carries no level extra.
 */
package com.cynovia.reader.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryMonitor.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
    }
}
