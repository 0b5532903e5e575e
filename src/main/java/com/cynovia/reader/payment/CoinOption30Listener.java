/*
 * Handles a click on the 30 option: through the view's CoinViewHolder tag it clears every option,
 * selects this one, relabels the amount and stores 30 for submitPayment.
 */
package com.cynovia.reader.payment;

import android.view.View;

class CoinOption30Listener implements View.OnClickListener {

    CoinOption30Listener(CoinPaymentPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        CoinViewHolder holder = (CoinViewHolder) view.getTag();
        panel.resetSelection(holder);
        holder.option30Text.setSelected(true);
        holder.amountText.setText(panel.amountLabel(30));
        panel.selectedAmount = 30;
    }

    final CoinPaymentPanel panel;
}
