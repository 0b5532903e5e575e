// Stand-in for the Umeng update agent: it asks the stand-in server (at the app's server setting)
// for the latest version and compares it with the app's versionCode.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.cynovia.reader.network.ApiRequest;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONObject;

/**
 * Update checks answer on the main looper, through the listener set by the time they answer:
 * 0 with the update when the server's version is newer, 1 when it is not, 2 when the server
 * cannot be reached.
 */
public class UmengUpdateAgent {

	private static volatile UmengUpdateListener listener;
	private static volatile boolean autoPopup = true;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/**
	 * Checks off the main thread, so a listener set right after this call still gets the answer.
	 */
	public static void forceUpdate(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status;
				UpdateResponse response = null;
				try {
					JSONObject latest = new ApiRequest("app_version").send();
					int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					status = latest.optInt("version_code") > current ? 0 : 1;
					response = new UpdateResponse(latest.optString("version"), latest.optString("update_log"));
				} catch (b | PackageManager.NameNotFoundException e) {
					status = 2;
				}
				answer(status, response);
			}
		}).start();
	}

	private static void answer(final int status, final UpdateResponse response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener current = listener;
				if (current != null) {
					current.onUpdateReturned(status, response);
				}
			}
		});
	}

	/**
	 * Shows the new version and its update text in a plain dialog.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
