/*
 * Caches a card payment panel's views; the option TextViews carry it as their tag, so click
 * listeners can reach the other views and inputs.
 */
package com.cynovia.reader.payment;

import android.widget.EditText;
import android.widget.TextView;

class CardViewHolder {

    CardViewHolder(GeneralCardPayment payment) {
        this.payment = payment;
    }

    final GeneralCardPayment payment;
    TextView accountText;
    TextView option50Text;
    TextView option100Text;
    TextView extraOption;
    EditText cardNumInput;
    EditText cardPasswordInput;
    TextView amountText;
}
