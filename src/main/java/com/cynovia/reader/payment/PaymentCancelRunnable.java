/*
 * Calls onCancel on the task's callback; PaymentTask posts it to the main handler when it catches
 * b.
 */
package com.cynovia.reader.payment;

class PaymentCancelRunnable implements Runnable {
    PaymentCancelRunnable(PaymentTask task) {
        this.task = task;
    }

    public void run() {
        task.callback.onCancel();
    }

    final PaymentTask task;
}
