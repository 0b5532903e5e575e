/*
 * Calls onFailed on the task's callback; PaymentTask posts it after catching a
 * PaymentErrorException.
 */
package com.cynovia.reader.payment;

class PaymentRetryRunnable implements Runnable {
    PaymentRetryRunnable(PaymentTask task) {
        this.task = task;
    }

    public void run() {
        task.callback.onFailed();
    }

    final PaymentTask task;
}
