/*
 * Fetches one book's detail from BookRepository on a background thread, then on the main thread
 * calls onLoaded with it, or onFailed with the id when the fetch gave null.
 */
package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.network.BookRepository;

/**
 * Fetches a book's detail off the main thread and reports it once through the listener.
 */
public class BookDetailTask extends AsyncTask<Void, Integer, BookDetail> {

	private long bookId;
	private BookDetailListener listener;

	public BookDetailTask(long bookId, BookDetailListener listener) {
		super();
		this.bookId = bookId;
		this.listener = listener;
	}

	@Override
	protected BookDetail doInBackground(Void... params) {
		try {
			return new BookRepository().getBookDetail(bookId);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(BookDetail result) {
		if (result == null) {
			listener.onFailed(bookId);
		} else {
			listener.onLoaded(result);
		}
	}
}
