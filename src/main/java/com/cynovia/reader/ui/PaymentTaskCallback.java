/*
 * Reacts to the PaymentTask started by PaymentFragment's pay button. It shows a loading dialog
 * while the task runs, moves on to the external payment step or the result page on success, and
 * shows a toast for each failure kind.
 */
package com.cynovia.reader.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.view.LoadingDialog;

class PaymentTaskCallback implements
		com.cynovia.reader.payment.PaymentCallback {
	final PaymentFragment fragment;

	PaymentTaskCallback(PaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// Stored on the fragment so onFinish can close the same dialog.
		this.fragment.loadingDialog = new LoadingDialog(
				this.fragment.context);
		this.fragment.loadingDialog.show();
	}

	@Override
	public void onFinish() {
		if (this.fragment.loadingDialog != null
				&& this.fragment.loadingDialog.isShowing()) {
			this.fragment.loadingDialog.dismiss();
		}

	}

	@Override
	public void onSuccess(PaymentResult result) {
		// A trade number that is neither empty nor "0" means an external payment step: the result
		// is marked unsuccessful so no result page opens now, and startPay takes over. For "0" or
		// an empty number, the result's own flag decides.
		if (!TextUtils.isEmpty(result.getTradeNo())
				&& !result.getTradeNo().equals("0")) {
			result.setSuccess(false);
			this.fragment.startPay(result.getTradeNo());
		}
		if (result.isSuccess()) {
			this.fragment.onPaymentResult(result);
		}
	}

	@Override
	public void onFailure(PaymentResult result) {
		// Only a non-null result flagged as unsuccessful shows the toast.
		if (result != null && !result.isSuccess()) {
			Toast.makeText(
					this.fragment.context,
					this.fragment.context.getResources().getString(
							R.string.payment_failed), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onFailed() {
		Toast.makeText(
				this.fragment.context,
				this.fragment.context.getResources().getString(
						R.string.network_error), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onException() {
		Toast.makeText(
				this.fragment.context,
				this.fragment.context.getResources().getString(
						R.string.payment_rejected), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onError() {
		Toast.makeText(
				this.fragment.context,
				this.fragment.context.getResources().getString(
						R.string.payment_login_required), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(
				this.fragment.context,
				this.fragment.context.getResources().getString(
						R.string.payment_pending), Toast.LENGTH_LONG)
				.show();
	}

}
