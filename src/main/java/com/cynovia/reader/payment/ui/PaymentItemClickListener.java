/*
 * Forwards each item click to the list's clickListener, which is read at click time and so may be
 * set after the items are built.
 */
package com.cynovia.reader.payment.ui;

import android.view.View;

class PaymentItemClickListener implements View.OnClickListener {
	
	final PaymentListView listView;

	PaymentItemClickListener(PaymentListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		this.listView.clickListener.onClick(v);
	}

}
