package com.cynovia.reader.dialog;

/**
 * Supplies progress data to ReadingProgressDialog and receives its moves. getLabel gives the popup text
 * for a position.
 */
public interface ProgressListener {
	void onIncrease();
	void onSeek(int progress);
	void onDecrease();
	int getProgress();
	int getMax();
	String getLabel(int progress);
}
