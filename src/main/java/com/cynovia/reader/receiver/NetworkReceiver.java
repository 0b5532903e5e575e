/*
 * On a connectivity change, this resumes the activation worker if a network is available. It then
 * re-arms the wake-up alarm when the current elapsed-time reading is below the one saved by
 * AlarmScheduler.
 */
package com.cynovia.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.activation.ActivationManager;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.util.NetworkUtil;
import com.cynovia.reader.util.TimeUtil;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            syncIfOnline();
            handleWakeUp(context);
        }
    }

    private void syncIfOnline() {
        if (NetworkUtil.isNetworkAvailable(ApplicationContextHolder.getContext())) {
            ActivationManager.getInstance().resumeWorker();
        }
    }

    private void handleWakeUp(Context context) {
        // A lower current reading re-arms the alarm from the stored wake time without moving that
        // time; equal or higher readings do nothing.
        if (TimeUtil.elapsedRealtimeMillis() < AppSettings.getSavedElapsedTime()) {
            AlarmScheduler.rescheduleWakeUp(context);
        }
    }
}
