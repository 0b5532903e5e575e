// Stand-in for the Umeng update agent; it reaches no server and always answers "no update".
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Update checks answer on the main looper, through the listener set by the time they run.
 */
public class UmengUpdateAgent {

	/** Status passed to the listener when there is no update. */
	public static final int STATUS_NO_UPDATE = 1;

	private static volatile UmengUpdateListener listener;
	private static volatile boolean autoPopup = true;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/**
	 * Posts the check, so a listener set right after this call still gets the answer.
	 */
	public static void forceUpdate(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener current = listener;
				if (current != null) {
					current.onUpdateReturned(STATUS_NO_UPDATE, null);
				}
			}
		});
	}

	/**
	 * Shows the update text in a plain dialog; does nothing without a response.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		if (response == null) {
			return;
		}
		String text = response.updateLog != null ? response.updateLog : "";
		new AlertDialog.Builder(context)
				.setTitle("Update " + (response.version != null ? response.version : ""))
				.setMessage(text)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
