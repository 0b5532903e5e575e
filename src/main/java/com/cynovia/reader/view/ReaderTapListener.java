package com.cynovia.reader.view;

/**
 * Told when the reader taps the page.
 */
public interface ReaderTapListener {

	void onReaderTap();
}
