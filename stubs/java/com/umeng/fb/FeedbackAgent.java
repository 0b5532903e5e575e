// Stand-in for the Umeng feedback agent: feedback is sent to the stand-in server, which keeps it.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.cynovia.reader.network.ApiRequest;

import org.geometerplus.zlibrary.a.k.b;

/**
 * Asks for feedback in a plain dialog, sends what was typed off the main thread and tells the
 * user whether it was sent.
 */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("意见反馈")
				.setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						send(input.getText().toString());
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	private void send(final String text) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean sent;
				try {
					sent = new ApiRequest("feedback").with("content", text).send().optInt("code") == 1;
				} catch (b e) {
					sent = false;
				}
				final String message = sent ? "反馈已发送" : "反馈发送失败";
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
