/*
 * Handles a click on the phone card panel's 50 option: through the CardViewHolder tag it clears
 * both options, selects this one, shows the 4500 price label and stores 50.
 */
package com.cynovia.reader.payment;

import android.view.View;

class PhoneCardOption50Listener implements View.OnClickListener {

    PhoneCardOption50Listener(PhoneCardPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        CardViewHolder holder = (CardViewHolder) v.getTag();
        payment.resetSelection(holder);
        holder.option50Text.setSelected(true);
        holder.amountText.setText(payment.formatAmountLabel(50));
        payment.selectedAmount= 50;
    }

    final PhoneCardPayment payment;
}
