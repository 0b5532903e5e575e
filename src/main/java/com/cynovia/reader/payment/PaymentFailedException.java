/*
 * Unchecked failure type that PaymentTask maps to the callback's onError.
 */
package com.cynovia.reader.payment;

public class PaymentFailedException extends RuntimeException {

    public PaymentFailedException() {
        // Empty
    }

    public PaymentFailedException(String message) {
        super(message);
    }
}
