/*
 * Receives the stages of a payment run by PaymentTask: onStart before it, onFinish and then
 * onSuccess or onFailure after it, and one of the remaining four when a matching exception is
 * caught.
 */
package com.cynovia.reader.payment;

import com.cynovia.reader.model.PaymentResult;

/**
 * 支付标准回调接口
 * 
 * 
 */
public interface PaymentCallback {

    /**
     * 回调开始时执行
     */
    public abstract void onStart();
    
    /**
     * 回调支付成功时执行
     */
    public abstract void onSuccess(PaymentResult result);

    /**
     * 回调支付完毕时执行
     */
    public abstract void onFinish();

    /**
     * 回调支付不成功时执行
     */
    public abstract void onFailure(PaymentResult result);

    /**
     * 回调支付取消时执行
     */
    public abstract void onCancel();

    /**
     * 回调支付错误时执行
     */
    public abstract void onError();
    
    public abstract void onException();

    public abstract void onFailed();
}
