/*
 * Handles a click on the 100 option: through the view's CoinViewHolder tag it clears every option,
 * selects this one, relabels the amount and stores 100 for submitPayment.
 */
package com.cynovia.reader.payment;

import android.view.View;

class CoinOption100Listener implements View.OnClickListener {

    CoinOption100Listener(CoinPaymentPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        CoinViewHolder holder = (CoinViewHolder) view.getTag();
        panel.resetSelection(holder);
        holder.option100Text.setSelected(true);
        holder.amountText.setText(panel.amountLabel(100));
        panel.selectedAmount = 100;
    }

    final CoinPaymentPanel panel;
}
