/*
 * Calls onException on the task's callback; PaymentTask posts it after catching a
 * PaymentException.
 */
package com.cynovia.reader.payment;

class PaymentErrorRunnable implements Runnable {
    PaymentErrorRunnable(PaymentTask task) {
        this.task = task;
    }

    public void run() {
        task.callback.onException();
    }

    final PaymentTask task;
}
