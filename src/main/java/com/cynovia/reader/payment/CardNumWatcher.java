package com.cynovia.reader.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card number field's text in the payment, where submitPayment reads it.
 */
class CardNumWatcher implements TextWatcher {
    final GeneralCardPayment payment;

    CardNumWatcher(GeneralCardPayment payment) {
        this.payment = payment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        payment.cardNum = s.toString();
    }
}
