package com.cynovia.reader.task;

import com.cynovia.reader.model.OfflineBook;

/**
 * Told when a ModelLoader has loaded its book.
 */
public interface LoadListener {

	void onBookLoaded(OfflineBook book);

	void onProgressChanged(long current);
}
