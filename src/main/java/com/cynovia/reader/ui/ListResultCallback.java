package com.cynovia.reader.ui;

import java.util.List;

import com.cynovia.reader.task.ChapterListCallback;

/**
 * The footer is hidden on both success and failure, so the adapter never stays in its loading state.
 */
class ListResultCallback implements ChapterListCallback {
    final BookDetailFragment owner;

    ListResultCallback(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoaded(List relatedBooks) {
        if (owner.getActivity() != null) {
            // A null or empty list adds nothing.
            if (null != relatedBooks && relatedBooks.size() > 0) {
                owner.relatedAdapter.addItems(relatedBooks);
            }
            owner.relatedAdapter.hideFooter();
        }
    }

    @Override
    public void onFailed(long bookId) {
        if (owner.getActivity() != null) {
            owner.relatedAdapter.hideFooter();
        }
    }
}
