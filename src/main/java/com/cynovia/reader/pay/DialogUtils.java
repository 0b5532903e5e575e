package com.cynovia.reader.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * The dialogs of a payment: a spinner while it runs and an alert with its outcome.
 */
public class DialogUtils {

	public static ProgressDialog showProgress(Activity activity, CharSequence title, String message,
			boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, indeterminate, cancelable);
	}

	public static AlertDialog showAlert(Activity activity, String title, String message, int iconId) {
		return new AlertDialog.Builder(activity).setIcon(iconId).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
