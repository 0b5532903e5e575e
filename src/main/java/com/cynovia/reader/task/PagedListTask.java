package com.cynovia.reader.task;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

/**
 * Loads pageCount pages from startPage within one chapter; a failed fetch yields null, reported
 * through onEmpty.
 */
public class PagedListTask extends ListCallbackTask {

	private int startPage;
	private int pageCount;
	private int chapterIndex;

	public PagedListTask(int startPage, int pageCount, int chapterIndex,
			ListCallback listener) {
		super(listener);
		this.startPage = startPage;
		this.pageCount = pageCount;
		this.chapterIndex = chapterIndex;
	}

	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		BookRepository repo = new BookRepository();
		try {
			result = repo.getPages(startPage, pageCount, chapterIndex);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
		}
		return result;
	}
}
