/*
 * Click handler for the first amount option: it takes the CardViewHolder from the clicked view's
 * tag, highlights only that option, shows the label for 30 and sets the payment's amount to 30.
 */
package com.cynovia.reader.payment;

import android.view.View;

class GeneralCardOption30Listener implements View.OnClickListener{
	
	final GeneralCardPayment cardPayment;
	
	GeneralCardOption30Listener(GeneralCardPayment cp){
		this.cardPayment = cp;
	}
	
	@Override
	public void onClick(View v) {
		// The tag is set to the holder in GeneralCardPayment.bindView, so this cast relies on that
		// binding having run.
		CardViewHolder holder = (CardViewHolder) v.getTag();
		this.cardPayment.resetSelection(holder);
		holder.option50Text.setSelected(true);
		holder.amountText.setText(this.cardPayment.formatAmountLabel(30));
		this.cardPayment.amount = 30;
	}
}
