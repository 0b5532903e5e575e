package com.cynovia.reader.payment;

import android.content.Context;
import android.view.View;

import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.view.PaymentResultListener;

/**
 * 支付方式接口
 * 
 *
 */
public interface PaymentMethod {

    /**
     * 标题
     */
    public String getTitle();

    /**
     * 创建视图
     */
    public View createView(Context context, PaymentResultListener container);

    /**
     * 使用异步线程来调用支付方法
     */
    public PaymentResult submitPayment();
}
