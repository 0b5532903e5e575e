/*
 * Receives the result of a chapter list fetch: the list, or the book id on failure.
 */
package com.cynovia.reader.task;

import java.util.List;

public interface ChapterListCallback {

	void onFailed(long bookId);

	void onLoaded(List chapters);

}
