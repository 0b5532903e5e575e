package com.cynovia.reader.task;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

/**
 * Loads a page of a category's sub-category; a failed fetch yields null, reported through onEmpty.
 */
public class PagedListTask extends ListCallbackTask {

	private int categoryId;
	private int subCategoryId;
	private int page;

	public PagedListTask(int categoryId, int subCategoryId, int page,
			ListCallback listener) {
		super(listener);
		this.categoryId = categoryId;
		this.subCategoryId = subCategoryId;
		this.page = page;
	}

	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		BookRepository repo = new BookRepository();
		try {
			result = repo.getCategoryBooks(categoryId, subCategoryId, page);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
		}
		return result;
	}
}
