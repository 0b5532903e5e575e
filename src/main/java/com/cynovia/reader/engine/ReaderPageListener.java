/*
 * Receives page selection, loaded chapter content for a page, and page display events.
 */
package com.cynovia.reader.engine;

import com.cynovia.reader.model.Chapter;

public interface ReaderPageListener {
	
	void onPageSelected(int position);

    void onPageUpdated(int position, Chapter book);

    void onPageShown(int position);
	
}
