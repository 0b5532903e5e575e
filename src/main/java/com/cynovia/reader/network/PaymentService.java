package com.cynovia.reader.network;

import com.cynovia.reader.model.PaymentRequest;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.payment.PaymentErrorException;
import com.cynovia.reader.payment.PaymentFailedException;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONObject;

/**
 * Sends payments to the server. An unreachable server throws PaymentErrorException and an
 * unknown user PaymentFailedException, so PaymentTask reports them apart.
 */
public class PaymentService {

    /**
     * A card recharge; the server answers whether the card was paid.
     */
    public PaymentResult pay(PaymentRequest request) {
        return send(new ApiRequest("card_recharge").with("user_id", request.getUserId())
                .with("amount", request.getAmount()).with("card_num", request.getCardNum())
                .with("card_password", request.getCardPassword()).with("type", request.getType()));
    }

    /**
     * A coin purchase; the answer carries the trade number that the pay service then pays.
     */
    public PaymentResult pay(long userId, int amount) {
        return send(new ApiRequest("coin_purchase").with("user_id", userId).with("amount", amount));
    }

    /**
     * A recharge by SMS, after the message is sent; the server answers whether the carrier billed
     * it.
     */
    public PaymentResult payBySms(long userId, int amount) {
        return send(new ApiRequest("sms_recharge").with("user_id", userId).with("amount", amount));
    }

    private PaymentResult send(ApiRequest request) {
        JSONObject json;
        try {
            json = request.send();
        } catch (b e) {
            throw new PaymentErrorException(e.getMessage());
        }
        if (json.optInt("code") < 0) {
            throw new PaymentFailedException(json.optString("message"));
        }
        return PaymentResult.fromJson(json);
    }
}
