package com.cynovia.reader.ui;

import android.view.View;

/**
 * Dismisses the new-chapters dialog the handler showed last and opens the book in the reader,
 * without starting a download.
 */
class OpenBookListener implements View.OnClickListener {
	final BookItemClickHandler handler;
	final long bookId;

	OpenBookListener(BookItemClickHandler bookItemClickHandler, long bookId) {
		super();
		handler = bookItemClickHandler;
		this.bookId = bookId;
	}

	@Override
	public void onClick(View view) {
		handler.dialog.dismiss();
		ReaderActivity.open(handler.context, bookId);
	}
}
