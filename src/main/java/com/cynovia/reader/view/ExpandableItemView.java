/*
 * Lays out a list of CategoryItem objects as rows of three tappable text buttons, with text colour
 * and background chosen by the category type. setCategorys stores both values, clears the children
 * and rebuilds every row. A short last row is padded with empty weighted views so each button
 * keeps a third of the width. Each button carries its CategoryItem as its tag and forwards taps to
 * the listener from setOpenBookListFragmentListener, which must be set before the first tap.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.CategoryItem;
import com.cynovia.reader.util.UiUtil;

import java.util.List;

/**
 * 可拓展的目录的item view
 * 
 * 
 */
public class ExpandableItemView extends LinearLayout implements View.OnClickListener {
	// 一行放3个, 横向的摆4dp
	private static final int horizontalMargin = UiUtil.dpToPx(4.0F);
	// 纵向的要摆10dp
	private static final int verticalMargin = UiUtil.dpToPx(10.0F);

	/**
	 * Elements are cast to CategoryItem when their buttons are built.
	 */
	private List categories;
	private int categoryType;
	private Context context;
	private OnClickListener clickListener;
	
	public ExpandableItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 设置分类数据和分类类型, 并重新创建布局
	 */
	public void setCategorys(List categories, int categoryType){
		this.categories = categories;
		this.categoryType = categoryType;
		// Clearing the old rows first makes a repeat call rebuild the layout rather than append to
		// it; categories must not be null.
		removeAllViews();
		addRows();
	}
	
	/**
	 * 动态创建主体目录布局里的view
	 */
	private void addRows(){
		int count = 3;
		// This is the number of full rows: with 7 categories it is 2, and the remainder below is
		// 1.
		int size = categories.size()/count;
		for(int rowIndex = 0; rowIndex < size; rowIndex++){
			LinearLayout rowLayout = createRow();
			for(int i = 0; i < count; i++){
				rowLayout.addView(createItemView(rowIndex, i));
			}
			addView(rowLayout);
		}
		int remainder = categories.size()%count;
		if(remainder != 0){
			LinearLayout rowLayout = createRow();
			for(int i = 0;i <remainder; i++){
				rowLayout.addView(createItemView(size, i));
			}
			// Empty views with weight 1 fill the missing slots. In the 7-category case this keeps
			// the last button at one third of the row instead of stretched across it.
			for (int i = 0; i < (count - remainder); i++) {					
				TextView weightTextView = new TextView(context);
				weightTextView.setLayoutParams(new LayoutParams(0,LayoutParams.WRAP_CONTENT, 1));
				rowLayout.addView(weightTextView);
			}
			addView(rowLayout);
		}
	}
	
	/**
	 * 创建第rowIndex行第childIndex个分类的item view
	 */
	private FrameLayout createItemView(int rowIndex, int childIndex) {
		
		// 创建item view像一个放按钮的框子
		FrameLayout itemFrameLayout = new FrameLayout(context);  
		// Zero width with weight 1 splits the row equally among its three slots.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
		llp.setMargins(horizontalMargin, 0, horizontalMargin, 0);
		itemFrameLayout.setLayoutParams(llp);
		
		// 创建item view里的按钮, 即分类名称
		TextView itemTextView = new TextView(context);	
		itemTextView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		itemTextView.setGravity(Gravity.CENTER);
		itemTextView.setTextSize(16);
		itemTextView.setTextColor(context.getResources().getColorStateList(
				getTextColorRes(categoryType)));
		itemTextView.setBackgroundResource(getBackgroundRes(categoryType));
		// The item index rowIndex * 3 + childIndex matches the three-per-row walk in addRows, and
		// the tag lets the listener recover the tapped CategoryItem.
		itemTextView.setText(((CategoryItem) categories.get(rowIndex * 3 + childIndex)).getName());
		itemTextView.setTag(categories.get(rowIndex * 3 + childIndex));
		itemTextView.setOnClickListener(this);
		itemFrameLayout.addView(itemTextView);
		return itemFrameLayout;
	}
	
	@Override
	public void onClick(View v) {
		// Forwards every button tap; a tap before the listener is set throws a
		// NullPointerException.
		clickListener.onClick(v);
	}
	
	/**
	 * 设置item view的监听事件
	 */
	public void setOpenBookListFragmentListener(OnClickListener listener) {
		this.clickListener = listener;
	}
	
	/**
	 * 按分类类型获取背景Resid
	 */
	private int getBackgroundRes(int categoryType) {
		// Types 44, 48 and 54 get their own drawables, and any other type falls back to the
		// default one.
		int ret = R.drawable.gv_btn_bg_ds;
		switch (categoryType) {
		case 44:
			ret = R.drawable.gv_btn_bg_gd;
			break;
		case 48:
			ret = R.drawable.gv_btn_bg_xh;
			break;
		case 54:
			ret = R.drawable.gv_btn_bg_cy;
			break;
		}
		return ret;
	}

	/**
	 * 按分类类型获取字体颜色Resid
	 */
	private int getTextColorRes(int categoryType) {
		// This uses the same type mapping as getBackgroundRes, so text colour and background
		// always belong to the same type.
		int ret = R.color.gv_item_ds;
		switch (categoryType) {
		case 44:
			ret = R.color.gv_item_gd;
			break;
		case 48:
			ret = R.color.gv_item_xh;
			break;
		case 54:
			ret = R.color.gv_item_cy;
			break;
		}
		return ret;
	}

	/**
	 * 此方法为创建一个布局
	 */
	private LinearLayout createRow() {
		
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Rows get side margins plus a bottom margin that spaces them vertically, and each item
		// adds its own side margins inside the row.
		paramsLayout.setMargins(horizontalMargin, 0,
				horizontalMargin, verticalMargin);
		rowLayout.setLayoutParams(paramsLayout);
		return rowLayout;
	}

	

}
