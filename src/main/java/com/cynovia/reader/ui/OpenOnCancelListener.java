package com.cynovia.reader.ui;

import android.content.DialogInterface;

/**
 * Opens the book in the reader when the new-chapters dialog is cancelled, so cancelling still
 * reads the book without fetching new chapters.
 */
class OpenOnCancelListener implements DialogInterface.OnCancelListener {
	final BookItemClickHandler handler;
	final long bookId;

	OpenOnCancelListener(BookItemClickHandler bookItemClickHandler, long bookId) {
		super();
		handler = bookItemClickHandler;
		this.bookId = bookId;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface) {
		ReaderActivity.open(handler.context, bookId);
	}

}
