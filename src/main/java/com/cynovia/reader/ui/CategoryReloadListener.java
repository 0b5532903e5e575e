package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Load-more hook for the book adapter. It requests whatever page the fragment currently holds.
 */
class CategoryReloadListener implements LoadMoreListener {
	final CategoryFragment3 fragment;
	
	CategoryReloadListener(CategoryFragment3 categoryFragment) {
		fragment = categoryFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadBooks(fragment.categoryId, fragment.pageNumber);
	}

}
