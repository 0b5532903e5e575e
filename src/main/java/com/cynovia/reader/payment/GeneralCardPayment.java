/*
 * Builds and drives a card payment form. createView inflates the layout and stores its widgets in
 * a CardViewHolder tag, and bindView resets the state to 30 with no card data and wires the option
 * listeners and text watchers. Those listeners write the package-visible amount field back into
 * this object. submitPayment then checks the card fields and sends a PaymentRequest through
 * PaymentService. The label for each amount comes from formatAmountLabel, which pairs the amount
 * with amount times 90.
 */
package com.cynovia.reader.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.network.PaymentService;
import com.cynovia.reader.model.PaymentRequest;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.view.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

class GeneralCardPayment implements PaymentMethod {

	// the payment values
	PaymentService paymentService;
	/**
	 * Written by bindView and the option click listeners; submitPayment sends whatever value was
	 * set last.
	 */
	int amount;
	/**
	 * Left null by bindView until edited; submitPayment rejects null or empty values.
	 */
	String cardNum;
	String cardPassword;

	// services
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Read once in the constructor, so a later change of user is not reflected in this instance.
	 */
	private String userAccount;

	// listeners
	private View.OnClickListener amount30Listener = new GeneralCardOption30Listener(
			this);
	private View.OnClickListener amount50Listener = new GeneralCardOption50Listener(
			this);
	/**
	 * Attached to the third option view (extraOption) in bindView.
	 */
	private View.OnClickListener thirdAmountListener = new GeneralCardOption100Listener(this);

	CardNumWatcher cardNumWatcher = new CardNumWatcher(this);
	CardPasswordWatcher cardPasswordWatcher = new CardPasswordWatcher(this);

	public GeneralCardPayment() {
		paymentService = new PaymentService();
		this.context = ApplicationContextHolder.getContext();
		this.inflater = LayoutInflater.from(context);
		this.userAccount = AppEngine.getInstance().getUserInfo(false).getName();
	}

	@Override
	public String getTitle() {
		return this.context.getResources().getString(R.string.payment_coin4);
	}

	@Override
	public View createView(Context context, PaymentResultListener resultListener) {
		// The passed context and listener are not used; each call inflates a fresh view and resets
		// the entry state through bindView.
		View v = createView();
		this.bindView(v);
		return v;
	}

	/**
	 * Resets entry state to amount 30 with no card data. Expects a view from createView(), whose
	 * tag holds the CardViewHolder.
	 */
	public void bindView(View view) {
		this.amount = 30;
		this.cardNum = null;
		this.cardPassword = null;
		// Only indexes 1 to 3 are used below, as the texts of the three options; index 0 is not
		// shown.
		List values = toJson();
		CardViewHolder holder = (CardViewHolder) view.getTag();
		holder.accountText.setText(this.userAccount);
		// Each option carries the holder as its tag so its click listener can reach the other
		// widgets through v.getTag().
		holder.option50Text.setTag(holder);
		holder.option50Text.setOnClickListener(this.amount30Listener);
		holder.option50Text.setText((CharSequence) values.get(1));
		holder.option100Text.setTag(holder);
		holder.option100Text.setText((CharSequence) values.get(2));
		holder.option100Text.setOnClickListener(this.amount50Listener);
		holder.extraOption.setVisibility(View.VISIBLE);
		holder.extraOption.setTag(holder);
		holder.extraOption.setText((CharSequence) values.get(3));
		holder.extraOption.setOnClickListener(this.thirdAmountListener);
		holder.cardNumInput.addTextChangedListener(this.cardNumWatcher);
		holder.cardPasswordInput.addTextChangedListener(this.cardPasswordWatcher);
		holder.amountText.setText(formatAmountLabel(30));
		// Done after the watchers are attached, so clearing the inputs passes through them.
		holder.cardPasswordInput.setText("");
		holder.cardNumInput.setText("");
		// The first option matches the amount of 30 set above, so it starts as the only
		// highlighted one.
		this.resetSelection(holder);
		holder.option50Text.setSelected(true);
	}

	public View createView() {
		CardViewHolder holder = new CardViewHolder(this);
		// Inflated with no parent, so the caller must add the returned view to a container.
		View v = inflater.inflate(R.layout.pay_card_layout_coin2, null);
		holder.accountText = (TextView) v.findViewById(R.id.accountTextView1);
		holder.option50Text = (TextView) v.findViewById(R.id.amount30);
		holder.option100Text = (TextView) v.findViewById(R.id.amount50);
		holder.extraOption = (TextView) v.findViewById(R.id.amount100);
		holder.cardNumInput = (EditText) v.findViewById(R.id.cardNumInput);
		holder.cardPasswordInput = (EditText) v.findViewById(R.id.cardPasswordInput);
		holder.amountText = (TextView) v.findViewById(R.id.payment_account_messageView1);

		// bindView and the option listeners read the holder back from this tag.
		v.setTag(holder);
		return v;
	}

	@Override
	public PaymentResult submitPayment() {
		// The emptiness check comes first so the length checks below never run on null.
		if (TextUtils.isEmpty(this.cardNum) || TextUtils.isEmpty(this.cardPassword))
			throw new PaymentException("mCardNum, mCardPassword is null");
		// Minimum lengths are 15 for the card number and 19 for the password; for example, a
		// 14-character number throws even when the password is valid.
		if (this.cardNum.length() < 15 || this.cardPassword.length() < 19) {
			throw new PaymentException("input error CardNum, CardPassword");
		}

		PaymentRequest request = new PaymentRequest();
		request.setUserId(AppEngine.getInstance().getUserId());
		request.setAmount(this.amount);
		request.setCardNum(this.cardNum);
		request.setCardPassword(this.cardPassword);
		request.setType(3);
		
		return paymentService.pay(request);
	}

	public List toJson() {
		List values = new ArrayList();
		values.add(this.context.getResources().getString(R.string.payment_money_str0));
		values.add(this.context.getResources().getString(R.string.payment_money_str1));
		values.add(this.context.getResources().getString(R.string.payment_money_str2));
		values.add(this.context.getResources().getString(R.string.payment_money_str3));
		return values;
	}

	public int getItem(int amount) {
		// Example: 30 gives 2700 and 50 gives 4500.
		return amount * 90;
	}

	public String formatAmountLabel(int amount) {
		// Fills the payment_str0 format with the amount and its getItem value, for example 30 and
		// 2700.
		return String.format(this.context.getResources().getString(R.string.payment_str0), Integer.valueOf(amount), Integer.valueOf(getItem(amount)));
	}

	/**
	 * Listeners call this before marking their own option, so at most one option stays
	 * highlighted.
	 */
	void resetSelection(CardViewHolder holder) {
		holder.option50Text.setSelected(false);
		holder.option100Text.setSelected(false);
		holder.extraOption.setSelected(false);
	}
}
