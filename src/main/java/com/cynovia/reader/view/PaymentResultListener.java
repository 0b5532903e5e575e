package com.cynovia.reader.view;

import com.cynovia.reader.model.PaymentResult;

/**
 * Holds a payment method's view and takes the result that the view itself brings about.
 */
public interface PaymentResultListener {
	void onPaymentResult(PaymentResult result);
}
