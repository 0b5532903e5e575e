package com.cynovia.reader.task;

import com.cynovia.reader.model.BookDetail;

/**
 * Receives a book's detail, or the failure to load it, on the main thread.
 */
public interface BookDetailListener {

	void onLoaded(BookDetail book);

	void onFailed(long bookId);
}
