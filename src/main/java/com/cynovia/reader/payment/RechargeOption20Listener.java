/*
 * Handles a click on the recharge panel's 20 option: through the RechargeViewHolder tag it clears
 * all three options, selects this one, shows the 1000 price label and stores 20.
 */
package com.cynovia.reader.payment;

import android.view.View;

class RechargeOption20Listener implements View.OnClickListener {

    RechargeOption20Listener(RechargePayment payment) {
        this.payment = payment;
    }

    public void onClick(View view) {
        RechargeViewHolder holder = (RechargeViewHolder) view.getTag();
        payment.resetSelection(holder);
        holder.option20Text.setSelected(true);
        holder.amountText.setText(payment.amountLabel(20));
        payment.selectedAmount = 20;
    }

    final RechargePayment payment;
}
