/*
 * Passes the chapter adapter's load-more request on to the fragment's loadChapters.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

class ChapterLoadMoreListener implements LoadMoreListener {

	final ChapterListFragment fragment;

	ChapterLoadMoreListener(ChapterListFragment bookDetailFragment2) {
		super();
		fragment = bookDetailFragment2;
	}

	@Override
	public void onLoadMore() {
		fragment.loadChapters();
	}
}
