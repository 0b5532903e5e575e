package com.cynovia.reader.model;

import org.json.JSONObject;

/**
 * The server's answer to a payment: whether it went through, the trade number that a second
 * payment stage needs ("" or "0" when there is none), and a code and text to show.
 */
public class PaymentResult {
    private boolean success;
    private String tradeNo;
    private int resultCode;
    private String resultText;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public static PaymentResult fromJson(JSONObject json) {
        PaymentResult result = new PaymentResult();
        result.success = json.optBoolean("success");
        result.tradeNo = json.optString("trade_no");
        result.resultCode = json.optInt("code");
        result.resultText = json.optString("message");
        return result;
    }
}
