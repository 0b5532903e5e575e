/*
 * Passes detail view results to PaymentFragment.onPaymentResult, which closes the screen and opens
 * the result page.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.view.PaymentResultListener;

class PaymentSelectListener implements PaymentResultListener {
	final PaymentFragment fragment;

	PaymentSelectListener(PaymentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPaymentResult(PaymentResult result) {
		fragment.onPaymentResult(result);
	}
	
}
