/*
 * Forwards every brightness bar change to the dialog's AppearanceListener, whether it came from a
 * drag or from the step buttons, since fromUser is not checked. A null listener silences it.
 */
package com.cynovia.reader.dialog;

import android.widget.SeekBar;

class AppearanceSeekListener implements SeekBar.OnSeekBarChangeListener {
	final AppearanceDialog dialog;
	
	AppearanceSeekListener(AppearanceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (dialog.appearanceListener != null) {
			dialog.appearanceListener.onBrightnessChanged(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
}
