/*
 * Sets up the card payment panel inherited from GeneralCardPayment for phone cards, with two
 * amounts, 50 and 100, and hides the extra option. bindView resets the card fields and the
 * selection to 50 and wires the listeners, which then update selectedAmount. submitPayment checks
 * cardNum and cardPassword and sends a type 2 PaymentRequest; bad input raises PaymentException,
 * which PaymentTask reports as onException.
 */
package com.cynovia.reader.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.PaymentRequest;
import com.cynovia.reader.model.PaymentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 点卡购买面板
 * 
 * 
 */
class PhoneCardPayment extends GeneralCardPayment {

    private Context context = ApplicationContextHolder.getContext();;
    private LayoutInflater inflater = LayoutInflater.from(context);
    private String userAccount = AppEngine.getInstance().getUserInfo(false).getAccount();
    private View.OnClickListener option50Listener = new PhoneCardOption50Listener(this);
    private View.OnClickListener option100Listener = new PhoneCardOption100Listener(this);
    int selectedAmount;

    public PhoneCardPayment() {
    }

    @Override
    public void bindView(View view) {
        // Resetting the state first means a rebound view starts at 50 with no card data, matching
        // the selection made at the end.
        selectedAmount = 50;
        cardNum = null;
        cardPassword = null;
        // Entries 1 and 2 are the labels of the 50 and 100 options.
        List items = toJson();
        CardViewHolder vh = (CardViewHolder) view.getTag();
        vh.accountText.setText(userAccount);
        vh.option50Text.setTag(vh);
        vh.option50Text.setOnClickListener(option50Listener);
        vh.option50Text.setText((CharSequence) items.get(1));
        vh.option100Text.setTag(vh);
        vh.option100Text.setText((CharSequence) items.get(2));
        vh.option100Text.setOnClickListener(option100Listener);
        // The extra option cannot be clicked on this panel.
        vh.extraOption.setVisibility(View.GONE);
        // The watchers are attached before the inputs are cleared below, so the clearing setText
        // calls go through them.
        vh.cardNumInput.addTextChangedListener(cardNumWatcher);
        vh.cardPasswordInput.addTextChangedListener(cardPasswordWatcher);
        vh.amountText.setText(formatAmountLabel(50));
        vh.cardPasswordInput.setText("");
        vh.cardNumInput.setText("");
        resetSelection(vh);
        vh.option50Text.setSelected(true);
    }

    @Override
    public PaymentResult submitPayment() {
        // Emptiness is checked before length, so a null field never reaches length().
        if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(cardPassword)) {
            throw new PaymentException("mCardNum or mCardPassword is null");
        }
        // A number needs at least 15 characters and a password at least 19; a 14-character number
        // fails even with a valid password.
        if (cardNum.length() < 15 || cardPassword.length() < 19) {
            throw new PaymentException("input error CardNum, CardPassword");
        } else {
            com.cynovia.reader.model.PaymentRequest request = new com.cynovia.reader.model.PaymentRequest();
            request.setUserId(AppEngine.getInstance().getUserId());
            request.setAmount(selectedAmount);
            request.setCardNum(cardNum);
            request.setCardPassword(cardPassword);
            request.setType(2);
            return paymentService.pay(request);
        }
    }

    /**
     * 标题
     */
    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.payment_title_card_payment);
    }

    /**
     * 标签字符串集合
     */
    @Override
    public List toJson() {
        List items = new ArrayList();
        items.add(context.getResources().getString(R.string.payment_label_card_account));
        items.add(context.getResources().getString(R.string.payment_label_amount_50));
        items.add(context.getResources().getString(R.string.payment_label_amount_100));
        return items;
    }

    /**
     * 
     * 获取金额
     */
    @Override
    public int getItem(int amount) {
        // The price is the amount times 90: 50 gives 4500 and 100 gives 9000.
        int i = amount * 90;
        return i;
    }

    /**
     * 
     * 格式化金额标签
     */
    @Override
    public String formatAmountLabel(int amount) {
        // The format receives the amount and its price, for example 50 and 4500.
        String fmt = context.getResources().getString(R.string.payment_label_amount);
        Integer val1 = Integer.valueOf(amount);
        Integer val2 = Integer.valueOf(getItem(amount));
        return String.format(fmt, new Object[] { val1, val2 });
    }

    /**
     * 重置选中标签
     */
    void resetSelection(CardViewHolder holder) {
        holder.option50Text.setSelected(false);
        holder.option100Text.setSelected(false);
    }
}
