/*
 * Passes AppearanceDialog's theme and brightness choices straight to the reader activity held by
 * the menu dialog.
 */
package com.cynovia.reader.dialog;

class ReaderMenuAppearanceListener implements AppearanceListener {
	final ReaderMenuDialog dialog;
	
	ReaderMenuAppearanceListener(ReaderMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onThemeChanged(String theme) {
		dialog.reader.applyTheme(theme);
	}

	@Override
	public void onBrightnessChanged(int brightness) {
		dialog.reader.setBrightness(brightness);
	}
	
}
