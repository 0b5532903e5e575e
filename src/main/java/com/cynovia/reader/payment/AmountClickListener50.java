package com.cynovia.reader.payment;

import android.view.View;

class AmountClickListener50 implements View.OnClickListener{
	final CardPayment2 cardPayment;
	
	AmountClickListener50(CardPayment2 cp){
		this.cardPayment = cp;
	}
	
	@Override
	public void onClick(View v) {
		// Relies on the holder tag set in bindView. Selection, label and amount change together.
		CardViewHolder holder = (CardViewHolder) v.getTag();
		this.cardPayment.resetSelection(holder);
		holder.option100Text.setSelected(true);
		holder.amountText.setText(this.cardPayment.formatAmountLabel(50));
		this.cardPayment.amount = 50;
	}
}
