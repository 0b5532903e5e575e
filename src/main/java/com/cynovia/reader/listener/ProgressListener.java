package com.cynovia.reader.listener;

/**
 * Told how a book's download goes: its percent, its end, or that it stopped and the progress
 * goes away.
 */
public interface ProgressListener {

	void onProgressUpdated(long bookId, int progress);

	void onProgressDone(long bookId);

	void onProgressRemoved(long bookId);
}
