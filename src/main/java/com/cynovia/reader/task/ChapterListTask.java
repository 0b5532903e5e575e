/*
 * Fetches a book's chapters from the given offset on a background thread and reports them to the
 * listener on the main thread.
 */
package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

public class ChapterListTask extends AsyncTask<Void, Integer, List> {

	private long bookId;
	private int offset;
	private ChapterListCallback listener;
	private BookRepository repository;

	public ChapterListTask(long bookId, int offset,
			ChapterListCallback listener) {
		super();
		this.bookId = bookId;
		this.offset = offset;
		this.listener = listener;
		repository = new BookRepository();
	}

	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		try {
			result = repository.getChapters(bookId, offset);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(List result) {
		deliverResult(result);
	}

	protected void deliverResult(List result) {
		if (listener != null) {
			// A null result, whether from a thrown b or a null return from getChapters, goes to
			// onFailed with the book id. An empty list still goes to onLoaded.
			if (result == null) {
				listener.onFailed(bookId);
			} else {
				listener.onLoaded(result);
			}
		}
	}
}
