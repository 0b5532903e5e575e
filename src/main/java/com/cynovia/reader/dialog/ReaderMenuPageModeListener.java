/*
 * Passes each PageModeDialog choice straight to the reader activity. The volume-up row maps to
 * setVolumeKeyPaging and the volume-down row to setVolumeDownPaging.
 */
package com.cynovia.reader.dialog;

class ReaderMenuPageModeListener implements PageModeListener {
	final ReaderMenuDialog dialog;
	
	ReaderMenuPageModeListener(ReaderMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onModeChanged(PageMode mode) {
		dialog.reader.setPageMode(mode);
	}

	@Override
	public void onDirectionChanged(Direction direction) {
		dialog.reader.setDirection(direction);
	}

	@Override
	public void onVolumeUpChanged(boolean isUp) {
		dialog.reader.setVolumeKeyPaging(isUp);
	}

	@Override
	public void onVolumeDownChanged(boolean isDown) {
		dialog.reader.setVolumeDownPaging(isDown);
	}
	
}
