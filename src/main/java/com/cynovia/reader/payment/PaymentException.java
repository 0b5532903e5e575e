/*
 * Unchecked; PhoneCardPayment throws it for bad card input, and PaymentTask maps it to
 * onException.
 */
package com.cynovia.reader.payment;

public class PaymentException extends RuntimeException {

    public PaymentException() {
        // Empty
    }

    public PaymentException(String message) {
        super(message);
    }
}
