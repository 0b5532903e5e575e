package com.cynovia.reader.task;

import com.cynovia.reader.model.Book3;

/**
 * Told when a ModelLoader has loaded its book.
 */
public interface LoadListener {

	void onBookLoaded(Book3 book);

	void onProgressChanged(long current);
}
