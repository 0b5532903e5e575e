package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Load-more hook for the chapter adapter. The page number is advanced by ChapterLoadCallback, not
 * here.
 */
class ChapterAdapterListener implements LoadMoreListener {

	final BookDetailFragment2 fragment;

	ChapterAdapterListener(BookDetailFragment2 bookDetailFragment2) {
		super();
		fragment = bookDetailFragment2;
	}

	@Override
	public void onLoadMore() {
		fragment.loadChapters();
	}
}
