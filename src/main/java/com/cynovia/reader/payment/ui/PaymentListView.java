/*
 * Lays out payment methods as a grid of two-column rows, each item a TextView tagged with its
 * PaymentMethod. setPaymentList builds the rows and selects the first item. Item clicks go through
 * PaymentItemClickListener to the listener stored by the overridden setOnClickListener.
 * clearSelection lets that listener unmark all items before it marks the one that was tapped.
 */
package com.cynovia.reader.payment.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.payment.PaymentMethod;

import java.util.List;

public class PaymentListView extends LinearLayout {
	
	private Context context;
	private List paymentList;
	private int itemWidth;
	private int itemHeight;

	private float itemTextSize;
	private int marginTop;
	private int marginRight;
	
	/**
	 * Package-visible so PaymentItemClickListener can call it; it receives the item view, whose
	 * tag is the PaymentMethod.
	 */
	View.OnClickListener clickListener;

	public PaymentListView(Context context) {
		this(context,null);
		this.context = context;
	}

	public PaymentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The item size comes from the minimum size of the pay_way_bg drawable and is used for
		// both the layout params and the TextView.
		this.itemWidth = this.context.getResources().getDrawable(R.drawable.pay_way_bg)
				.getMinimumWidth();
		this.itemHeight = this.context.getResources().getDrawable(R.drawable.pay_way_bg)
				.getMinimumHeight();
		this.itemTextSize = this.context.getResources()
				.getDimension(R.dimen.choose_pay_way_Textsize1);
		this.marginTop = (int) this.context.getResources()
				.getDimension(R.dimen.choose_pay_way_margin_top);
		this.marginRight = (int) this.context.getResources()
				.getDimension(R.dimen.choose_pay_way_margin_top);
	
	}
	
	private View.OnClickListener itemClickListener = new PaymentItemClickListener(this);
	

	@Override
	public void setOnClickListener(View.OnClickListener clickListener){
		this.clickListener = clickListener;
	}
	// 动态旳填充数据
	/**
	 * 设置支付方式
	 * */
	public void setPaymentList(List paymentList) {
		// New rows are added after any existing children; nothing is removed here.
		this.paymentList = paymentList;
		// Rounded up: with an odd count the last row holds the last method alone, so 5 methods
		// give 3 rows.
		int size = (this.paymentList.size() + 1) / 2;
		for (int rowIndex = 0; rowIndex < size; ++rowIndex) {
			LinearLayout layout = new LinearLayout(this.context);
			// The second check stops the last row at the list's end; for example, 5 methods give
			// rows of 2, 2 and 1.
			for (int index = 0; index < 2 && rowIndex * 2 + index < this.paymentList.size(); ++index) {
				// A weight of 1 splits each row evenly between its items, so a lone last item fills
				// its row.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight, 1.0F);
				params.setMargins(0, this.marginTop, this.marginRight, 0);
				PaymentMethod payment = (PaymentMethod) this.paymentList.get(rowIndex * 2 + index);
				View view = createItemView(payment);
				// Only the first method in the list starts selected.
				if (rowIndex * 2 + index == 0)// 默认选择第一个
					view.setSelected(true);
				layout.addView(view, params);
			}
			addView(layout);
		}
	}

	/**
	 * Assumes every direct child is a row LinearLayout, as built by setPaymentList.
	 */
	public void clearSelection() {
		int childCount = getChildCount();
		for (int rowIndex = 0; rowIndex < childCount; ++rowIndex) {
			LinearLayout layout = (LinearLayout) getChildAt(rowIndex);
			int count = layout.getChildCount();
			for (int index = 0; index < count; ++index)
				layout.getChildAt(index).setSelected(false);
		}
	}

	private TextView createItemView(PaymentMethod payment) {
		TextView view = new TextView(context);
		// The tag lets the click listener find out which method was chosen from the item view.
		view.setTag(payment);
		view.setText(payment.getTitle());
		view.setHeight(this.itemHeight);
		view.setWidth(this.itemWidth);
		view.setOnClickListener(this.itemClickListener);
		// setBackground exists only above API level 15; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT > 15)
			view.setBackground(this.context.getResources().getDrawable(
					R.drawable.pay_list_layer_bg));// 选择效果
		else
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.pay_list_layer_bg));
		view.setTextColor(this.context.getResources().getColorStateList(
				2131230871));
		view.setTextSize(this.itemTextSize);
		view.setGravity(Gravity.CENTER);
		return view;
	}
}
