package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Each load-more request reloads through refreshChapters.
 */
class RetryActionListener implements LoadMoreListener {
    final BookDetailFragment owner;

    RetryActionListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore() {
        owner.refreshChapters();
    }
}
