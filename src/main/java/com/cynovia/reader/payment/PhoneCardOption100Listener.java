/*
 * Handles a click on the phone card panel's 100 option: through the CardViewHolder tag it clears
 * both options, selects this one, shows the 9000 price label and stores 100.
 */
package com.cynovia.reader.payment;

import android.view.View;

class PhoneCardOption100Listener implements View.OnClickListener {

    PhoneCardOption100Listener(PhoneCardPayment payment) {
        this.payment = payment;
    }

    public void onClick(View view) {
        CardViewHolder holder = (CardViewHolder) view.getTag();
        payment.resetSelection(holder);
        holder.option100Text.setSelected(true);
        holder.amountText.setText(payment.formatAmountLabel(100));
        payment.selectedAmount = 100;
    }

    final PhoneCardPayment payment;
}
