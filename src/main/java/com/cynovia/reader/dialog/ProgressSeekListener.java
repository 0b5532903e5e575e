/*
 * Shows the position popup while the progress bar is dragged and seeks only when the finger lifts,
 * so the reader moves once per drag rather than on every step.
 */
package com.cynovia.reader.dialog;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ReadingProgressDialog dialog;
	
	ProgressSeekListener(ReadingProgressDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// fromUser is false for the dialog's own one-step setProgress calls, so the step buttons
		// never show the popup.
		if (dialog.listener != null && fromUser) {
			dialog.showPopup();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		dialog.showPopup();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (dialog.popup.isShowing()) {
			dialog.popup.dismiss();
		}
		
		if (dialog.listener != null) {
			dialog.listener.onSeek(seekBar.getProgress());
		}
	}
	
}
