/*
 * Handles a click on the recharge panel's 10 option: through the RechargeViewHolder tag it clears
 * all three options, selects this one, shows the 500 price label and stores 10.
 */
package com.cynovia.reader.payment;

import android.view.View;

class RechargeOption10Listener implements View.OnClickListener {

    RechargeOption10Listener(RechargePayment payment) {
        this.payment = payment;
    }

    public void onClick(View view) {
        RechargeViewHolder holder = (RechargeViewHolder) view.getTag();
        payment.resetSelection(holder);
        holder.option10Text.setSelected(true);
        holder.amountText.setText(payment.amountLabel(10));
        payment.selectedAmount = 10;
    }

    final RechargePayment payment;
}
