/*
 * Shows a confirmation dialog whose message carries the amount, then, if confirmed, pays by SMS in
 * two steps. First it sends a text message built from string resources, the user id and the
 * amount. Then a background thread asks PaymentService for the payment's result, and the main
 * thread passes that result to the container. If the service throws a RuntimeException, a
 * network-error toast is shown instead. Either button closes the dialog, and only the action
 * button starts the payment.
 */
package com.cynovia.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.network.PaymentService;
import com.cynovia.reader.util.SmsSender;
import com.cynovia.reader.util.ToastUtil;
import com.cynovia.reader.util.UiUtil;

/**
 * Asks to confirm a recharge by SMS. Confirming sends the message and hands the billing's answer
 * to the container.
 */
public class RechargeDialog extends Dialog implements View.OnClickListener {
	/**
	 * Inflated in onCreate, so this layout must hold the title, message, action and dismiss views.
	 */
	private int layoutId;
	private int amount;
	private PaymentResultListener container;

	public RechargeDialog(Context context, int layoutId, int themeId, int amount, PaymentResultListener container) {
		super(context, themeId);
		this.layoutId = layoutId;
		this.amount = amount;
		this.container = container;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		((TextView) findViewById(R.id.title)).setText(R.string.cmcc_dialog_title);
		((TextView) findViewById(R.id.message)).setText(getContext().getString(R.string.cmcc_confirm_content, amount));
		findViewById(R.id.action).setOnClickListener(this);
		findViewById(R.id.dismiss).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Runs for both buttons, so the dismiss button needs no branch of its own.
		dismiss();
		if (v.getId() == R.id.action) {
			final long userId = AppEngine.getInstance().getUserId();
			String delimiter = getContext().getString(R.string.cmcc_payment_delimiter);
			// With user 42 and amount 10, the body is the payment message, the delimiter, "42",
			// the delimiter and "10".
			SmsSender.sendSms(getContext().getString(R.string.cmcc_payment_num),
					getContext().getString(R.string.cmcc_payment_msg) + delimiter + userId + delimiter + amount);
			// The service call is made off the main thread; only the posted Runnable touches the
			// UI.
			new Thread(new Runnable() {
				@Override
				public void run() {
					PaymentResult paid = null;
					try {
						paid = new PaymentService().payBySms(userId, amount);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
					// Copied to a final local so the main-thread Runnable can read it; null means
					// the call threw.
					final PaymentResult result = paid;
					UiUtil.postToMainThread(new Runnable() {
						@Override
						public void run() {
							if (result == null) {
								ToastUtil.showToast(R.string.network_error);
							} else {
								container.onPaymentResult(result);
							}
						}
					});
				}
			}).start();
		}
	}
}
