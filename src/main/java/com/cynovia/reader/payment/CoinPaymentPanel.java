/*
 * Builds and runs a coin purchase panel with four fixed amounts: 10, 30, 50 and 100. createView
 * inflates the layout and stores a CoinViewHolder as the view's tag; bindView then fills the
 * texts, attaches one listener per option and selects 10. bindView and the listeners write
 * selectedAmount, which is the panel state submitPayment sends, so the amount paid is the option
 * chosen last. The context, account and listeners are fixed when the panel is constructed.
 */
package com.cynovia.reader.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.network.PaymentService;
import com.cynovia.reader.view.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱币购买页面
 * 
 * 
 */
class CoinPaymentPanel implements PaymentMethod {

    private Context context = ApplicationContextHolder.getContext();;
    private LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * Read once at construction, so the account that bindView shows does not follow later changes
     * to the user.
     */
    private String userAccount = AppEngine.getInstance().getUserInfo(false).getAccount();
    private PaymentService paymentService = new PaymentService();
    private View.OnClickListener option10Listener = new CoinOption10Listener(this);
    private View.OnClickListener option30Listener = new CoinOption30Listener(this);
    private View.OnClickListener option50Listener = new CoinOption50Listener(this);
    private View.OnClickListener option100Listener = new CoinOption100Listener(this);
    /**
     * Written by bindView and by the option listeners; this is the value passed to
     * PaymentService.pay.
     */
    int selectedAmount;

    CoinPaymentPanel() {
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.payment_title_coin_payment);
    }

    /**
     * The index order matters: bindView takes entries 1 to 4 for the 10, 30, 50 and 100 options.
     */
    public List buildLabels() {
        ArrayList labels = new ArrayList();
        labels.add(context.getResources().getString(R.string.payment_label_account));
        labels.add(context.getResources().getString(R.string.payment_label_amount_10));
        labels.add(context.getResources().getString(R.string.payment_label_amount_30));
        labels.add(context.getResources().getString(R.string.payment_label_amount_50));
        labels.add(context.getResources().getString(R.string.payment_label_amount_100));
        return labels;
    }

    @Override
    public View createView(Context context, PaymentResultListener container) {
        View view = createView();
        bindView(view);
        return view;
    }

    public View createView() {
        CoinViewHolder holder = new CoinViewHolder(this);
        View view = inflater.inflate(R.layout.payment_panel_coin, null);
        holder.accountText = (TextView) view.findViewById(R.id.account_info);
        holder.option10Text = (TextView) view.findViewById(R.id.option_10);
        holder.option30Text = (TextView) view.findViewById(R.id.option_30);
        holder.option50Text = (TextView) view.findViewById(R.id.option_50);
        holder.option100Text = (TextView) view.findViewById(R.id.option_100);
        holder.amountText = (TextView) view.findViewById(R.id.amount_info);
        // bindView and the listeners get the holder back from this tag.
        view.setTag(holder);
        return view;
    }

    public void bindView(View view) {
        List labels = buildLabels();
        CoinViewHolder viewHolder = (CoinViewHolder) view.getTag();
        viewHolder.accountText.setText(userAccount);
        // Each option carries the holder as its tag, because a listener receives only the clicked
        // view.
        viewHolder.option10Text.setTag(viewHolder);
        viewHolder.option10Text.setText((CharSequence) labels.get(1));
        viewHolder.option10Text.setOnClickListener(option10Listener);
        viewHolder.option30Text.setTag(viewHolder);
        viewHolder.option30Text.setText((CharSequence) labels.get(2));
        viewHolder.option30Text.setOnClickListener(option30Listener);
        viewHolder.option50Text.setTag(viewHolder);
        viewHolder.option50Text.setText((CharSequence) labels.get(3));
        viewHolder.option50Text.setOnClickListener(option50Listener);
        viewHolder.option100Text.setTag(viewHolder);
        viewHolder.option100Text.setText((CharSequence) labels.get(4));
        viewHolder.option100Text.setOnClickListener(option100Listener);
        viewHolder.amountText.setText(amountLabel(10));
        // Clearing before selecting keeps exactly one option selected and in step with
        // selectedAmount.
        resetSelection(viewHolder);
        viewHolder.option10Text.setSelected(true);
        selectedAmount = 10;
    }

    @Override
    public PaymentResult submitPayment() {
        // Sends the current user id and the last selected amount; any exception is left to the
        // caller, such as PaymentTask.
        return paymentService.pay(AppEngine.getInstance().getUserId(), selectedAmount);
    }

    /**
     * The price is the amount times 97: 10 gives 970 and 100 gives 9700.
     */
    public int amountPrice(int amount) {
        int i = amount * 97;
        return i;
    }

    /**
     * Fills the payment_label_amount resource format with the amount and its price, for example 30
     * and 2910.
     */
    public String amountLabel(int amount) {
        String fmt = context.getResources().getString(R.string.payment_label_amount);
        Integer val1 = Integer.valueOf(amount);
        Integer val2 = Integer.valueOf(amountPrice(amount));
        return String.format(fmt, new Object[] { val1, val2 });
    }

    void resetSelection(CoinViewHolder holder) {
        holder.option10Text.setSelected(false);
        holder.option30Text.setSelected(false);
        holder.option50Text.setSelected(false);
        holder.option100Text.setSelected(false);
    }
}
