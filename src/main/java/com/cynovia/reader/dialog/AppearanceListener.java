/*
 * Callback for AppearanceDialog's theme taps and brightness changes.
 */
package com.cynovia.reader.dialog;

public interface AppearanceListener {
	void onThemeChanged(String themeName);
	void onBrightnessChanged(int brightness);
}
