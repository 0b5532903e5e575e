package com.cynovia.reader.task;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

/**
 * Fetches the comments on a book, newest first, and reports them like a ChapterListTask.
 */
public class CommentListTask extends ChapterListTask {

	private long bookId;

	public CommentListTask(long bookId, ChapterListCallback listener) {
		super(bookId, 1, listener);
		this.bookId = bookId;
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return new BookRepository().getComments(bookId);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
			return null;
		}
	}
}
