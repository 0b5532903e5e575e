/*
 * Callback for the choices made in PageModeDialog.
 */
package com.cynovia.reader.dialog;

public interface PageModeListener {
	void onModeChanged(PageMode mode);
	void onDirectionChanged(Direction direction);
	void onVolumeUpChanged(boolean isUp);
	void onVolumeDownChanged(boolean isDown);
}
