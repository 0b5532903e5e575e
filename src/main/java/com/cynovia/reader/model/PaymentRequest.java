/*
 * A plain holder filled through setters, with no JSON reading or writing and no checks on the
 * values. A new instance has user id, amount and type 0 and a null card number and password.
 */
package com.cynovia.reader.model;

/**
 * A card recharge: the user, the face value, the card's number and password, and the card type.
 */
public class PaymentRequest {
    private long userId;
    private int amount;
    private String cardNum;
    private String cardPassword;
    /**
     * Type is a bare int, with no set of allowed values defined here.
     */
    private int type;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
