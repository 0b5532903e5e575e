package com.cynovia.reader.task;

import com.cynovia.reader.model.Chapter;

/**
 * Told how the loading of a book's chapter at an index went.
 */
public interface ChapterListener {

	/**
	 * hasMore is set when the chapter must be bought before it can be read.
	 */
	void onChapterLoaded(long bookId, int index, boolean hasMore);

	void onChapterUpdate(Chapter chapter);

	void onChapterError(long bookId, int index);

	void onChapterReady(long bookId, int index);
}
