/*
 * Caches the coin panel's views; CoinPaymentPanel sets it as the tag of the layout and of each
 * option, so the listeners can reach every view.
 */
package com.cynovia.reader.payment;

import android.widget.TextView;

class CoinViewHolder {

    CoinViewHolder(CoinPaymentPanel panel) {
        this.panel = panel;
    }

    final CoinPaymentPanel panel;
    TextView accountText;
    TextView option30Text;
    TextView option50Text;
    TextView option100Text;
    TextView option10Text;
    TextView amountText;
}
