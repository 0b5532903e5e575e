/*
 * Arms a one-shot alarm that broadcasts the wake-up action three days ahead. scheduleWakeUp stores
 * the target time and an elapsed-time snapshot in AppSettings before arming, so rescheduleWakeUp
 * can later re-arm from the stored time alone.
 */
package com.cynovia.reader.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cynovia.reader.settings.AppSettings;

import java.util.Date;

/**
 * 闹钟调度器
 */
public class AlarmScheduler {

    /**
     * 259200000 ms is 3 × 24 × 3600 × 1000, so the result is three days after the current
     * wall-clock time.
     */
    public static long defaultWakeTime() {
        long currTime = System.currentTimeMillis();
        // 三天后
        return currTime + 259200000L;
    }

    /**
     * 设置唤醒闹钟
     *
     * @param context 上下文
     */
    public static void scheduleWakeUp(Context context) {
        // 设置下次唤醒时间
        long wakeTime = defaultWakeTime();
        AppSettings.setWakeUpTime(wakeTime);
        AppSettings.saveElapsedTime();

        setWakeAlarm(context, wakeTime);
    }

    /**
     * 设置唤醒闹钟
     *
     * @param context  上下文
     * @param wakeTime 唤醒时间
     */
    private static void setWakeAlarm(Context context, long wakeTime) {
        Date date = new Date();
        date.setTime(wakeTime);
        // The same request code 0 and action give the same PendingIntent each time, so arming
        // again replaces the earlier alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
            new Intent("com.cynovia.reader.wake_up").setPackage(context.getPackageName()),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, date.getTime(), pendingIntent);
    }

    /**
     * 重新设置唤醒闹钟
     *
     * @param context 上下文
     */
    public static void rescheduleWakeUp(Context context) {
        setWakeAlarm(context, AppSettings.getWakeUpTime());
    }

}
