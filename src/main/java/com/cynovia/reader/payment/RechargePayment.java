/*
 * Builds a recharge panel with three amounts, 10, 20 and 30, where clicks set selectedAmount
 * through one listener per option. createView(Context, PaymentResultListener) records the caller's
 * context and container, inflates the layout with a RechargeViewHolder tag and selects 10.
 * submitPayment does not pay directly: it posts ShowRechargeDialogTask to the main thread, which
 * opens a RechargeDialog with the current context, amount and container.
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
import com.cynovia.reader.util.UiUtil;
import com.cynovia.reader.view.PaymentResultListener;

/**
 * 充值面板
 * 
 * 
 */
public class RechargePayment  implements PaymentMethod {

    Context context = ApplicationContextHolder.getContext();
    /**
     * Built from the application context at construction, so it is not replaced when createView
     * swaps the context field.
     */
    private LayoutInflater inflater = LayoutInflater.from(context);
    private String userAccount = AppEngine.getInstance().getUserInfo(false).getAccount();
    private View.OnClickListener option10Listener = new RechargeOption10Listener(this);
    private View.OnClickListener option20Listener = new RechargeOption20Listener(this);
    private View.OnClickListener option30Listener = new RechargeOption30Listener(this);
    /**
     * Set only by createView(Context, PaymentResultListener); null until then.
     */
    PaymentResultListener container;

    RechargePayment() {
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.payment_title_recharge_payment);
    }

    @Override
    public View createView(Context context, PaymentResultListener container) {
        // getTitle, amountLabel and the dialog use the new context; the inflater keeps the
        // application context.
        this.context = context;
        this.container = container;
        View view = createView();
        bindView(view);
        return view;
    }

    public View createView() {
        RechargeViewHolder holder = new RechargeViewHolder(this);
        View view = inflater.inflate(R.layout.payment_panel_recharge, null);
        holder.accountText = (TextView) view.findViewById(R.id.account_info);
        holder.option10Text = (TextView) view.findViewById(R.id.recharge_option_10);
        holder.option20Text = (TextView) view.findViewById(R.id.recharge_option_20);
        holder.option30Text = (TextView) view.findViewById(R.id.recharge_option_30);
        holder.amountText = (TextView) view.findViewById(R.id.amount_info);
        view.setTag(holder);
        return view;
    }

    public void bindView(View view) {
        // Set before binding, so the amount matches the 10 option selected at the end.
        selectedAmount = 10;
        RechargeViewHolder viewHolder = (RechargeViewHolder) view.getTag();
        viewHolder.accountText.setText(userAccount);
        viewHolder.option10Text.setTag(viewHolder);
        viewHolder.option10Text.setOnClickListener(option10Listener);
        viewHolder.option20Text.setTag(viewHolder);
        viewHolder.option20Text.setOnClickListener(option20Listener);
        viewHolder.option30Text.setTag(viewHolder);
        viewHolder.option30Text.setOnClickListener(option30Listener);
        viewHolder.amountText.setText(amountLabel(10));
        // Clearing all three before selecting keeps exactly one option marked.
        resetSelection(viewHolder);
        viewHolder.option10Text.setSelected(true);
    }

    @Override
    public PaymentResult submitPayment() {
        // Returns null after posting, so PaymentTask reports onFinish and onFailure(null), while
        // the dialog opens separately on the main thread.
        UiUtil.getMainHandler().post(new ShowRechargeDialogTask(this));
        return null;
    }

    public int amountPrice(int amount) {
        // The price is the amount times 50: 10 gives 500 and 30 gives 1500.
        int i = amount * 50;
        return i;
    }

    public String amountLabel(int amount) {
        String fmt = context.getResources().getString(R.string.payment_label_amount);
        Integer val1 = Integer.valueOf(amount);
        Integer val2 = Integer.valueOf(amountPrice(amount));
        return String.format(fmt, new Object[] { val1, val2 });
    }

    void resetSelection(RechargeViewHolder holder) {
        holder.option10Text.setSelected(false);
        holder.option20Text.setSelected(false);
        holder.option30Text.setSelected(false);
    }

    /**
     * Stays 0 until bindView sets it to 10; ShowRechargeDialogTask reads it when it builds the
     * dialog.
     */
    int selectedAmount;
    
}
