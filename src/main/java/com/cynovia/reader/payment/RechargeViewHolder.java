/*
 * Caches the recharge panel's views; RechargePayment sets it as the tag of the layout and of each
 * option, so the listeners reach every view.
 */
package com.cynovia.reader.payment;

import android.widget.TextView;

class RechargeViewHolder {

    RechargeViewHolder(RechargePayment payment) {
        this.payment = payment;
    }

    final RechargePayment payment;
    TextView accountText;
    TextView option10Text;
    TextView option20Text;
    TextView option30Text;
    TextView amountText;
}
