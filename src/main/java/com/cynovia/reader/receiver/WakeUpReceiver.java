/*
 * On the wake-up broadcast, this runs the wake-up tasks and stores a new wake time three days
 * ahead.
 */
package com.cynovia.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.task.WakeUpTaskManager;

public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.cynovia.reader.wake_up".equals(action)) {
            WakeUpTaskManager.getInstance().runTasks();

            // Only the stored time moves here; no alarm is armed, so this value is what a later
            // rescheduleWakeUp uses.
            AppSettings.setWakeUpTime(AlarmScheduler.defaultWakeTime());
        }
    }
}
