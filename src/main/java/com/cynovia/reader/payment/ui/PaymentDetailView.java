/*
 * Frame that shows the form of one PaymentMethod at a time. setPayment stores the method, clears
 * the old child and adds the view that the method's createView returns.
 */
package com.cynovia.reader.payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cynovia.reader.payment.PaymentMethod;
import com.cynovia.reader.view.PaymentResultListener;

public class PaymentDetailView extends FrameLayout {

	private PaymentMethod payment;
	private Context context;

	public PaymentDetailView(Context context) {
		// Chains to the two-argument constructor, so the assignment below repeats what it already
		// did.
		this(context,null);
		this.context = context;
	}

	public PaymentDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Replaces the shown payment and rebuilds its view on every call, so a GeneralCardPayment returns to
	 * 30 with empty card fields.
	 */
	public void setPayment(PaymentMethod payment, Context context, PaymentResultListener resultListener) {
		this.payment = payment;
		renderPayment(context, resultListener);
	}

	/**
	 * Returns null until setPayment has been called.
	 */
	public PaymentMethod getCurrentPayment() {
		return payment;
	}

	private void renderPayment(Context context, PaymentResultListener resultListener) {
		// Removing the old children first keeps only one payment form inside the frame.
		removeAllViews();
		View view = payment.createView(context, resultListener);
		addView(view);
	}
}
