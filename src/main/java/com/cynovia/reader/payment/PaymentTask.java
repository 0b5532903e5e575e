/*
 * Runs a PaymentMethod's submitPayment on an AsyncTask worker thread and reports to a
 * PaymentCallback on the main thread. onPreExecute calls onStart, and doInBackground maps each
 * caught exception type to a runnable posted to the main handler. onPostExecute calls onFinish,
 * then onSuccess for a successful result or onFailure otherwise. A null callback silences every
 * report.
 */
package com.cynovia.reader.payment;

import android.os.AsyncTask;

import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.util.UiUtil;

import org.geometerplus.zlibrary.a.k.b;

/**
 * 支付任务, 异步执行支付操作
 * 
 * 
 */
public class PaymentTask extends AsyncTask<Void, Void, PaymentResult> {

    PaymentCallback callback;

    private PaymentMethod method;

    public PaymentTask(PaymentMethod method, PaymentCallback callback) {
        this.method = method;
        this.callback = callback;
    }

    @Override
    protected PaymentResult doInBackground(Void... arg0) {
        try {
            // never runs; lets the checked library exception below be caught
            if (false) {
                throw (b) null;
            }
            // A null method skips submission and gives a null result, which handleResult reports
            // as onFailure(null).
            if (method != null) {
                return method.submitPayment();
            }
        } catch (PaymentException ex) {
            if (callback != null) {
                UiUtil.getMainHandler().post(new PaymentErrorRunnable(this));
            }
        } catch (PaymentFailedException e) {
            if (callback != null) {
                UiUtil.getMainHandler().post(new PaymentFailedRunnable(this));
            }

        } catch (PaymentErrorException pe) {
            if (callback != null) {
                UiUtil.getMainHandler().post(new PaymentRetryRunnable(this));
            }
        } catch (b be) {
            if (callback != null) {
                UiUtil.getMainHandler().post(new PaymentCancelRunnable(this));
            }
        }
        return null;
    }

    
    @Override
    protected void onPostExecute(PaymentResult result) {
        handleResult(result);
    }

    protected void handleResult(PaymentResult result) {
        if (callback != null) {
            callback.onFinish();
            if (result != null && (result.isSuccess())) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(result);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }
}
