/*
 * Settings menu for page mode, scroll direction and volume-key paging that passes each choice to a
 * PageModeListener instead of saving it. The two volume rows mirror check boxes whose starting
 * state is read from AppSettings in onCreate, and tapping a row flips its box and reports the new
 * value. The mode and direction buttons only report a fixed constant and keep no state of their
 * own.
 */
package com.cynovia.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.cynovia.reader.R;
import com.cynovia.reader.settings.AppSettings;

public class PageModeDialog extends Dialog implements View.OnClickListener {
	private PageModeListener listener;
	private CheckBox volumeUpCheck;
	private CheckBox volumeDownCheck;
	private Context context;
	
	public PageModeDialog(Context context) {
		super(context, R.style.ReaderMenuDialogStyle);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.page_mode_dialog);
		
		findViewById(android.R.id.content).setOnClickListener(this);
		findViewById(R.id.button_page_mode).setOnClickListener(this);
		findViewById(R.id.button_scrolling_mode).setOnClickListener(this);
		findViewById(R.id.button_horizontal_scrolling_direction).setOnClickListener(this);
		findViewById(R.id.button_vertical_scrolling_direction).setOnClickListener(this);
		findViewById(R.id.button_volume_up_page_down).setOnClickListener(this);
		findViewById(R.id.button_volume_down_page_down).setOnClickListener(this);
		
		volumeUpCheck = (CheckBox)findViewById(R.id.check_volume_up_page_down);
		volumeDownCheck = (CheckBox)findViewById(R.id.check_volume_down_page_down);
		
		// Only the initial state comes from AppSettings and later flips are not written back here.
		// The listener has to persist them if the next opening should show them.
		volumeUpCheck.setChecked(AppSettings.getInstance().isVolumeKeyPaging());
		volumeDownCheck.setChecked(AppSettings.getInstance().isVolumeDownPaging());
	}
	
	public void setListener(PageModeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Used only by the two volume cases; the others ignore it.
		boolean isChecked = false;
		
		switch (v.getId()) {
		case android.R.id.content:
			dismiss();
			break;
			
		case R.id.button_page_mode:
			if (listener != null) {
				listener.onModeChanged(PageMode.Paging);
			}
			break;
			
		case R.id.button_scrolling_mode:
			if (listener != null) {
				listener.onModeChanged(PageMode.Scrolling);
			}
			break;
			
		case R.id.button_horizontal_scrolling_direction:
			if (listener != null) {
				listener.onDirectionChanged(Direction.Horizontal);
			}
			break;
			
		case R.id.button_vertical_scrolling_direction:
			if (listener != null) {
				listener.onDirectionChanged(Direction.Vertical);
			}
			break;
			
		case R.id.button_volume_up_page_down:
			if (listener != null) {
				// The whole row is the tap target, so the box is flipped by hand. For example, an
				// unchecked box becomes true, shows as checked and true is reported. With no
				// listener the box stays unchanged.
				isChecked = !volumeUpCheck.isChecked();
				volumeUpCheck.setChecked(isChecked);
				listener.onVolumeUpChanged(isChecked);
			}
			break;
			
		case R.id.button_volume_down_page_down:
			if (listener != null) {
				isChecked = !volumeDownCheck.isChecked();
				volumeDownCheck.setChecked(isChecked);
				listener.onVolumeDownChanged(isChecked);
			}
			break;
		}
	}
}
