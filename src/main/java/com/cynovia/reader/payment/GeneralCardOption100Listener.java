/*
 * Handles a click on a card panel's extra option: through the CardViewHolder tag it clears the
 * options, selects extraOption, shows the label for 100 and sets the payment's amount to 100.
 */
package com.cynovia.reader.payment;

import android.view.View;

class GeneralCardOption100Listener implements View.OnClickListener {

    GeneralCardOption100Listener(GeneralCardPayment payment) {
        this.payment = payment;
    }

    public void onClick(View view) {
        CardViewHolder holder = (CardViewHolder) view.getTag();
        payment.resetSelection(holder);
        holder.extraOption.setSelected(true);
        holder.amountText.setText(payment.formatAmountLabel(100));
        payment.amount = 100;
    }

    final GeneralCardPayment payment;
}
