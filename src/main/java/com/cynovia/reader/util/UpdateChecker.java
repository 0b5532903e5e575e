/*
 * Asks the update agent to check for a new version now, with its automatic popup disabled so that
 * UpdateListener decides what to show; the listener turns the popup back on when the result
 * arrives.
 */
package com.cynovia.reader.util;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UpdateChecker {
    public static void checkForUpdate(Context context) {
        UmengUpdateAgent.forceUpdate(context);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(context));
    }
}
