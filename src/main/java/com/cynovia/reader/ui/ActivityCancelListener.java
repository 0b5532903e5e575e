package com.cynovia.reader.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards a dialog cancel to the host activity as a back key press.
 */
public class ActivityCancelListener implements
		DialogInterface.OnCancelListener {
	Activity activity;

	public ActivityCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Passes a null KeyEvent, so the activity's onKeyDown must not read the event.
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

}
