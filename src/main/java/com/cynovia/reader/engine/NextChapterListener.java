/*
 * Callback run when the reader asks to advance to the next chapter.
 */
package com.cynovia.reader.engine;

public interface NextChapterListener {
	
	void onNextChapterRequested();

}
