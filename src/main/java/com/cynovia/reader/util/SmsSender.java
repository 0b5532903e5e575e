/*
 * Sends a text message to the given address through the default SmsManager, attaching broadcast
 * intents for the sent and delivered results.
 */
package com.cynovia.reader.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.cynovia.reader.ApplicationContextHolder;

public class SmsSender {
    public static void sendSms(String address, String content) {
        SmsManager smsManager = SmsManager.getDefault();

        Intent sentIntent = new Intent("SENT_SMS_ACTION");
        Intent deliverIntent = new Intent("DELIVERED_SMS_ACTION");

        // Both PendingIntents use request code 0 but different actions, so they stay distinct; as
        // broadcasts, they are seen only by a receiver listening for these action names.
        PendingIntent sentPI = PendingIntent.getBroadcast(ApplicationContextHolder.getContext(), 0, sentIntent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent deliverPI = PendingIntent.getBroadcast(ApplicationContextHolder.getContext(), 0, deliverIntent, PendingIntent.FLAG_IMMUTABLE);

        // The null service-centre argument makes the platform use its default SMS centre.
        smsManager.sendTextMessage(address, null, content, sentPI, deliverPI);
    }
}
