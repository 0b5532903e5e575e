/*
 * Implements LoadMoreListener with an empty onLoadMore, and keeps the BookDetailFragment it was
 * made for in a final field.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Load-more requests are ignored.
 */
class NoOpLoadMoreListener implements LoadMoreListener {
    final BookDetailFragment owner;

    NoOpLoadMoreListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore() {
    }
}
