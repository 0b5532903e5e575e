/*
 * Handles a click on the recharge panel's 30 option: through the RechargeViewHolder tag it clears
 * all three options, selects this one, shows the 1500 price label and stores 30.
 */
package com.cynovia.reader.payment;

import android.view.View;

class RechargeOption30Listener implements View.OnClickListener {

    RechargeOption30Listener(RechargePayment payment) {
        this.payment = payment;
    }

    public void onClick(View view) {
        RechargeViewHolder holder = (RechargeViewHolder) view.getTag();
        payment.resetSelection(holder);
        holder.option30Text.setSelected(true);
        holder.amountText.setText(payment.amountLabel(30));
        payment.selectedAmount = 30;
    }

    final RechargePayment payment;
}
