// Stand-in for the Umeng feedback agent: feedback is logged, not sent.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Asks for feedback in a plain dialog and logs what was typed.
 */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("Feedback")
				.setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("FeedbackAgent", "feedback: " + input.getText());
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
