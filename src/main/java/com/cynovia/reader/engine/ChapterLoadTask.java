package com.cynovia.reader.engine;

import android.os.AsyncTask;

import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.network.BookRepository;

/**
 * Fetches one chapter's text for the logged-in user and tells the listener: the text, a chapter
 * that must be bought first, or a failure.
 */
class ChapterLoadTask extends AsyncTask<Void, Void, Chapter> {

	private final com.cynovia.reader.task.ChapterListener listener;
	private final long bookId;
	private final long chapterId;
	private final int index;
	private boolean failed;

	ChapterLoadTask(com.cynovia.reader.task.ChapterListener listener, long bookId, long chapterId, int index) {
		this.listener = listener;
		this.bookId = bookId;
		this.chapterId = chapterId;
		this.index = index;
	}

	@Override
	protected Chapter doInBackground(Void... params) {
		try {
			return new BookRepository().getChapter(bookId, chapterId, AppEngine.getInstance().getUserId());
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			failed = true;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Chapter chapter) {
		if (failed) {
			listener.onChapterError(bookId, index);
		} else if (chapter == null) {
			listener.onChapterLoaded(bookId, index, true);
		} else {
			listener.onChapterUpdate(chapter);
			listener.onChapterReady(bookId, index);
		}
	}
}
