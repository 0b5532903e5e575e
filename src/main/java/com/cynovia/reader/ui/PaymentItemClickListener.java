/*
 * Handles a tap on a payment method row: it reads the PaymentMethod from the row's tag, clears the
 * list selection, highlights the tapped row and shows that method in the detail view.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.payment.PaymentMethod;

class PaymentItemClickListener implements View.OnClickListener {
	final PaymentFragment fragment;

	PaymentItemClickListener (PaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		PaymentMethod payment = (PaymentMethod)view.getTag();
		this.fragment.listView.clearSelection();
		view.setSelected(true);
		this.fragment.detailView.setPayment(payment, this.fragment.context, 
				this.fragment.detailCallback);			
	}
}
