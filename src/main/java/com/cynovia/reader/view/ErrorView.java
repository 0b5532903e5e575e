/*
 * A retry panel that inflates the network_error layout once in its constructor. It keeps
 * references to the tip text and the retry button and lets callers attach a click handler to the
 * button.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.reader.R;

/**
 * 加载失败时显示的重试面板
 * 
 * 
 */
public class ErrorView extends LinearLayout {
	
	/** 当前View的主体布局 */
	private View contentView;
	
	private TextView errorTips;
	
	private Button retryButton;
	
	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * @Description: ErrorView 初始化方法..
	 * 
	 */
	private void initView(Context context) {
		// The layout is inflated with no root, and its own root is then added as this view's only
		// child.
		contentView = LayoutInflater.from(context).inflate(R.layout.network_error, null);
		retryButton = (Button) contentView.findViewById(R.id.retry_connection);
		errorTips	= (TextView) contentView.findViewById(R.id.error_tips);
		this.addView(contentView);
	}
	
	private void setErrorTips(String s) {
		if (errorTips != null) {
			errorTips.setText(s);
		}
	}

	/**
	 * @Description: 给重试按钮设置点击事件
	 */
	public void setRetryClickListener(View.OnClickListener listenner) {
		// This relies on the constructor having found the button in the inflated layout; a new
		// call replaces any earlier listener.
		retryButton.setOnClickListener(listenner);
	}

}
