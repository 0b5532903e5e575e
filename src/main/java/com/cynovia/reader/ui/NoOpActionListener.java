package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Load-more requests are ignored.
 */
class NoOpActionListener implements LoadMoreListener {
    final BookDetailFragment owner;

    NoOpActionListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore() {
    }
}
