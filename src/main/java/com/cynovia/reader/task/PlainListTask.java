package com.cynovia.reader.task;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

/**
 * Loads a page of a category's latest books; a failed fetch yields null, reported through onEmpty.
 */
public class PlainListTask extends ListCallbackTask {

	private int categoryId;
	private int page;

	public PlainListTask(int categoryId, int page, ListCallback listener) {
		super(listener);
		this.categoryId = categoryId;
		this.page = page;
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return new BookRepository().getLatestBooks(categoryId, page);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			return null;
		}
	}
}
