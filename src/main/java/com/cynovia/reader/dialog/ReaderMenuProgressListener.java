package com.cynovia.reader.dialog;

/**
 * Links ReadingProgressDialog to the reader through the menu's reader field. Every call goes straight to
 * the reader.
 */
class ReaderMenuProgressListener implements ProgressListener {
	final ReaderMenuDialog dialog;
	
	ReaderMenuProgressListener(ReaderMenuDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onIncrease() {
		dialog.reader.increaseProgress();
	}

	@Override
	public void onDecrease() {
		dialog.reader.decreaseProgress();
	}

	@Override
	public void onSeek(int progress) {
		dialog.reader.seekTo(progress);
	}

	@Override
	public int getProgress() {
		return dialog.reader.getReadingProgress();
	}

	@Override
	public int getMax() {
		return dialog.reader.getMaxProgress();
	}

	@Override
	public String getLabel(int progress) {
		return dialog.reader.getProgressLabel(progress);
	}
	
}
