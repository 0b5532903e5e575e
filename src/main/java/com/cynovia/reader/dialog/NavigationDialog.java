/*
 * Small menu whose left and right buttons ask a NavigationListener for the previous or next step,
 * and whose content area dismisses it. The dialog stays open after each step, so the buttons can
 * be pressed repeatedly.
 */
package com.cynovia.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynovia.reader.R;

public class NavigationDialog extends Dialog implements View.OnClickListener {
	private NavigationListener listener;
	
	public NavigationDialog(Context context) {
		super(context, R.style.ReaderMenuDialogStyle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.navigation_dialog);
		
		findViewById(android.R.id.content).setOnClickListener(this);
		findViewById(R.id.button_left).setOnClickListener(this);
		findViewById(R.id.button_right).setOnClickListener(this);
	}
	
	public void setListener(NavigationListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.content:
			dismiss();
			break;
			
		case R.id.button_left:
			// Without a listener the buttons do nothing.
			if (listener != null) {
				listener.onPrevious();
			}
			break;
			
		case R.id.button_right:
			if (listener != null) {
				listener.onNext();
			}
			break;
		}
	}
}
