/*
 * Shows a theme strip and a brightness bar over the reader, and turns user actions into
 * AppearanceListener calls. ThemeAdapter fills the strip and reports taps through the listener
 * field. AppearanceSeekListener reports every bar change, including the ones made by the two step
 * buttons. If no listener has been set, every change is dropped.
 */
package com.cynovia.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.cynovia.reader.R;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.view.HorizontalListLayout;

/**
 * Theme list plus brightness bar. Brightness runs 0 to 100 and every change is reported through
 * appearanceListener.
 */
public class AppearanceDialog extends Dialog implements View.OnClickListener {
	private HorizontalListLayout themeList;
	private SeekBar brightnessBar;
	/**
	 * Package-private so ThemeAdapter and AppearanceSeekListener can read it; null means nothing
	 * is reported.
	 */
	AppearanceListener appearanceListener;
	private SeekBar.OnSeekBarChangeListener brightnessListener = new AppearanceSeekListener(this);
	private Context context;
	
	public AppearanceDialog(Context context) {
		super(context, R.style.ReaderMenuDialogStyle);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.appearance_dialog);
		
		findViewById(android.R.id.content).setOnClickListener(this);
		
		themeList = (HorizontalListLayout)findViewById(R.id.theme_list);
		themeList.setAdapter(new ThemeAdapter(this, context));
		
		findViewById(R.id.button_left).setOnClickListener(this);
		findViewById(R.id.button_right).setOnClickListener(this);
		
		brightnessBar = (SeekBar)findViewById(R.id.brightness);
		brightnessBar.setMax(100);
		// Set before the change listener is attached, so the stored value is shown without being
		// reported back.
		brightnessBar.setProgress(AppSettings.getInstance().getBrightness());
		brightnessBar.setOnSeekBarChangeListener(brightnessListener);
	}
	
	public void setAppearanceListener(AppearanceListener listener) {
		this.appearanceListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.content:
			dismiss();
			break;
			
		case R.id.button_left:
			// SeekBar keeps progress within 0..100, so a press at 5 lands on 0 and a right press
			// at 95 lands on 100. The programmatic change still reaches AppearanceSeekListener.
			brightnessBar.setProgress(brightnessBar.getProgress() - 10);
			break;
			
		case R.id.button_right:
			brightnessBar.setProgress(brightnessBar.getProgress() + 10);
			break;
		}
	}
}
