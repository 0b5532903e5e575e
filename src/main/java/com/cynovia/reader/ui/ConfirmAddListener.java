/*
 * Handles confirming the new-chapters dialog: it queues the book with a new DownloadManager,
 * reporting to the handler's shelf listener, then clears the book's update flag and dismisses the
 * dialog.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.download.DownloadManager;

class ConfirmAddListener implements View.OnClickListener {

	final BookItemClickHandler handler;
	final long bookId;

	ConfirmAddListener(BookItemClickHandler bookItemClickHandler, long bookId) {
		super();
		handler = bookItemClickHandler;
		this.bookId = bookId;
	}

	@Override
	public void onClick(View view) {
		new DownloadManager().addBook(bookId, handler.shelfListener);
		handler.shelfStore.setHasUpdate(bookId, false);
		handler.dialog.dismiss();
	}

}
