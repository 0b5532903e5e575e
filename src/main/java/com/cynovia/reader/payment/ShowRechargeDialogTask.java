/*
 * Opens a RechargeDialog on the thread that runs it, reading the payment's context, selectedAmount
 * and container at that moment rather than when it was posted.
 */
package com.cynovia.reader.payment;

import com.cynovia.reader.R;
import com.cynovia.reader.view.RechargeDialog;

class ShowRechargeDialogTask implements Runnable {
    final RechargePayment payment;
    ShowRechargeDialogTask(RechargePayment payment) {
        this.payment = payment;
    }
    public void run() {
        RechargeDialog dialog = new RechargeDialog(payment.context, R.layout.recharge_dialog, R.style.RechargeDialogTheme, payment.selectedAmount, payment.container);
        dialog.show();
    }
}
