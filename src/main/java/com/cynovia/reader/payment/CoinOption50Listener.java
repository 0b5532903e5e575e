/*
 * Handles a click on the 50 option: through the view's CoinViewHolder tag it clears every option,
 * selects this one, relabels the amount and stores 50 for submitPayment.
 */
package com.cynovia.reader.payment;

import android.view.View;

class CoinOption50Listener implements View.OnClickListener {

    CoinOption50Listener(CoinPaymentPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        CoinViewHolder holder = (CoinViewHolder) view.getTag();
        panel.resetSelection(holder);
        holder.option50Text.setSelected(true);
        holder.amountText.setText(panel.amountLabel(50));
        panel.selectedAmount = 50;
    }

    final CoinPaymentPanel panel;
}
