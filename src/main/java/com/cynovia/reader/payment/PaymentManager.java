package com.cynovia.reader.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods the recharge page offers, in their order on the page.
 */
public class PaymentManager {
    private static PaymentManager instance;

    public static synchronized PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * Built anew on each call, so each method shows the account logged in now.
     */
    public List getPayments() {
        List payments = new ArrayList();
        payments.add(new CoinPaymentPanel());
        payments.add(new PhoneCardPayment());
        payments.add(new GeneralCardPayment());
        payments.add(new RechargePayment());
        return payments;
    }
}
