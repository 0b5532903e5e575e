/*
 * Progress menu with a seek bar and step buttons, backed by a ProgressListener that supplies the
 * range, the current position and position labels. The bar is filled once in onCreate, so the
 * listener has to be set before the dialog is first shown. During a drag ProgressSeekListener
 * calls showPopup to float a label above the thumb, and it reports the final position on release.
 */
package com.cynovia.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynovia.reader.R;

public class ReadingProgressDialog extends Dialog implements View.OnClickListener {
	private SeekBar seekBar;
	private TextView label;
	ProgressListener listener;
	private SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);
	/**
	 * Built lazily by showPopup and kept for the dialog's life; package-private so
	 * ProgressSeekListener can dismiss it.
	 */
	PopupWindow popup;
	private Context context;
	
	public ReadingProgressDialog(Context context) {
		super(context, R.style.ReaderMenuDialogStyle);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.progress_dialog);
		
		findViewById(android.R.id.content).setOnClickListener(this);
		findViewById(R.id.button_increase).setOnClickListener(this);
		findViewById(R.id.button_decrease).setOnClickListener(this);
		
		seekBar = (SeekBar)findViewById(R.id.progress);
		seekBar.setOnSeekBarChangeListener(seekListener);
		
		updateSeekBar();
	}
	
	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}
	
	private void updateSeekBar() {
		if (listener != null) {
			seekBar.setMax(listener.getMax());
			seekBar.setProgress(listener.getProgress());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.content:
			dismiss();
			break;
			
		case R.id.button_increase:
			if (listener != null) {
				listener.onIncrease();
				// The bar is stepped by one locally instead of being re-read from the listener;
				// SeekBar keeps it within 0..max.
				seekBar.setProgress(seekBar.getProgress() + 1);
			}
			break;
			
		case R.id.button_decrease:
			if (listener != null) {
				listener.onDecrease();
				seekBar.setProgress(seekBar.getProgress() - 1);
			}
			break;
		}
	}
	
	final void showPopup() {
		// The popup and label are made only once. Without a context nothing can be built, so no
		// popup appears.
		if (popup == null) {
			if (context == null) {
				return;
			}
			
			popup = new PopupWindow(context);
			
			label = new TextView(context);
			label.setBackgroundResource(R.drawable.popup_bg_dark);
			label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			label.setTextColor(context.getResources().getColor(R.color.popup_text_dark));
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.popup_text_dark_size));
			
			popup.setContentView(label);
			popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setFocusable(false);
			popup.setBackgroundDrawable(new BitmapDrawable());
		}
		
		if (listener != null) {
			label.setText(listener.getLabel(seekBar.getProgress()));
		}
		
		// Center the label over the thumb, but keep it inside the bar's width
		int xOffset = (int)(seekBar.getMeasuredWidth() * seekBar.getProgress() / seekBar.getMax() - 0.5 * (float)label.getMeasuredWidth());
		// With a 400 px bar, max 100 and a 60 px label, progress 50 gives 200 - 30 = 170, and
		// progress 100 gives 370, which is clamped to 340. Only the right side is limited, so
		// progress 0 gives -30. The product is divided as ints, so getMax must be above 0.
		if (xOffset >= seekBar.getMeasuredWidth() - label.getMeasuredWidth()) {
			xOffset = seekBar.getMeasuredWidth() - label.getMeasuredWidth();
		}
		// showAsDropDown places the popup below the bar, so shifting it up by both heights puts it
		// above. On the first call the label has not been measured yet, so both its sizes count as
		// 0.
		int yOffset = -seekBar.getMeasuredHeight() - label.getMeasuredHeight();
		
		if (popup.isShowing()) {
			popup.update(seekBar, xOffset, yOffset, label.getWidth(), label.getHeight());
		} else {
			popup.showAsDropDown(seekBar, xOffset, yOffset);
		}
	}
}
