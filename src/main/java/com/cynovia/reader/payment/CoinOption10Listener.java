/*
 * Handles a click on the 10 option: through the view's CoinViewHolder tag it clears every option,
 * selects this one, relabels the amount and stores 10 for submitPayment.
 */
package com.cynovia.reader.payment;

import android.view.View;

class CoinOption10Listener implements View.OnClickListener {

    CoinOption10Listener(CoinPaymentPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        CoinViewHolder holder = (CoinViewHolder) view.getTag();
        panel.resetSelection(holder);
        holder.option10Text.setSelected(true);
        holder.amountText.setText(panel.amountLabel(10));
        panel.selectedAmount = 10;
    }

    final CoinPaymentPanel panel;
}
