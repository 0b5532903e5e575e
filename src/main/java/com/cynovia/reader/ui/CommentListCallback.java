package com.cynovia.reader.ui;

import java.util.List;

import com.cynovia.reader.task.ChapterListCallback;

/**
 * The footer is hidden on both success and failure, so the adapter never stays in its loading state.
 */
class CommentListCallback implements ChapterListCallback {
    final BookDetailFragment owner;

    CommentListCallback(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoaded(List comments) {
        if (owner.getActivity() != null) {
            // A null or empty list adds nothing.
            if (null != comments && comments.size() > 0) {
                owner.commentAdapter.addItems(comments);
            }
            owner.commentAdapter.hideFooter();
        }
    }

    @Override
    public void onFailed(long bookId) {
        if (owner.getActivity() != null) {
            owner.commentAdapter.hideFooter();
        }
    }
}
