package com.cynovia.reader.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Handles confirming the delete dialog: it logs an analytics event, deletes the book from the
 * shelf store, then dismisses the dialog the handler showed last.
 */
class DeleteBookListener implements View.OnClickListener {
	final BookItemClickHandler handler;
	final long bookId;

	DeleteBookListener(BookItemClickHandler bookItemClickHandler,
			long bookId) {
		super();
		handler = bookItemClickHandler;
		this.bookId = bookId;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(handler.context, "deleteLocalBook");
		handler.shelfStore.deleteBook(bookId);
		handler.dialog.dismiss();
	}
}
