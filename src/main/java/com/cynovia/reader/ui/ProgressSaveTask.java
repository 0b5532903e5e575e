package com.cynovia.reader.ui;

import android.os.AsyncTask;

import com.cynovia.reader.engine.ReaderDataManager;

/**
 * Tells the server which chapter of the book the user reads; a failure is only logged.
 */
class ProgressSaveTask extends AsyncTask<Void, Void, Void> {
	private final long chapterId;
	private final long bookId;

	ProgressSaveTask(long chapterId, long bookId) {
		this.chapterId = chapterId;
		this.bookId = bookId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			ReaderDataManager.getInstance().saveReadingProgress(chapterId, 0, bookId);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
		}
		return null;
	}
}
