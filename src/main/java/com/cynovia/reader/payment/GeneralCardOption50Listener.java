/*
 * Click handler for the second amount option: it clears the highlight on all options, marks this
 * one, shows the label for 50 and stores 50 as the amount.
 */
package com.cynovia.reader.payment;

import android.view.View;

class GeneralCardOption50Listener implements View.OnClickListener{
	final GeneralCardPayment cardPayment;
	
	GeneralCardOption50Listener(GeneralCardPayment cp){
		this.cardPayment = cp;
	}
	
	@Override
	public void onClick(View v) {
		CardViewHolder holder = (CardViewHolder) v.getTag();
		this.cardPayment.resetSelection(holder);
		holder.option100Text.setSelected(true);
		holder.amountText.setText(this.cardPayment.formatAmountLabel(50));
		this.cardPayment.amount = 50;
	}
}
