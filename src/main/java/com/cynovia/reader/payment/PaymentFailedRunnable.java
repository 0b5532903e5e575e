/*
 * Calls onError on the task's callback; PaymentTask posts it after catching a
 * PaymentFailedException.
 */
package com.cynovia.reader.payment;

class PaymentFailedRunnable implements Runnable {
    PaymentFailedRunnable(PaymentTask task) {
        this.task = task;
    }

    public void run() {
        task.callback.onError();
    }

    final PaymentTask task;
}
