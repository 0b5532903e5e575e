// Stand-in for the Umeng analytics agent: events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Logs analytics events instead of sending them.
 */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "event " + eventId + " label " + label);
	}
}
