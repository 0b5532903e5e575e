/*
 * Ties the comment adapter's load-more hook to the book detail fragment it holds, which does the
 * actual loading.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.adapter.LoadMoreListener;

/**
 * Each load-more request reloads through loadComments.
 */
class CommentLoadMoreListener implements LoadMoreListener {
    final BookDetailFragment owner;

    CommentLoadMoreListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore() {
        owner.loadComments();
    }
}
