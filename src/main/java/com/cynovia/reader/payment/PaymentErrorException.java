/*
 * Unchecked failure type; PaymentTask turns it into the callback's onFailed on the main thread.
 */
package com.cynovia.reader.payment;

public class PaymentErrorException extends RuntimeException {

    public PaymentErrorException() {
        // Empty
    }
    
    public PaymentErrorException(String message) {
        super(message);
    }
}
