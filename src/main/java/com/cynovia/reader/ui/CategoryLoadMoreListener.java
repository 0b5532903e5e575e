/*
 * Passes the book adapter's load-more request on to the fragment, which loads the page at its
 * current pageNumber.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

class CategoryLoadMoreListener implements LoadMoreListener {
	final CategoryBookListFragment fragment;
	
	CategoryLoadMoreListener(CategoryBookListFragment categoryFragment) {
		fragment = categoryFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadBooks(fragment.categoryId, fragment.pageNumber);
	}

}
