package com.cynovia.reader.task;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

/**
 * Loads a page of a category's hot books under a tag; a failed fetch yields null, reported through
 * onEmpty.
 */
public class TaggedListTask extends ListCallbackTask {

	private int categoryId;
	private String tag;
	private int page;

	public TaggedListTask(int categoryId, String tag, int page,
			ListCallback listener) {
		super(listener);
		this.categoryId = categoryId;
		this.tag = tag;
		this.page = page;
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return new BookRepository().getHotBooks(categoryId, tag, page);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			return null;
		}
	}
}
