/*
 * Adapts download progress events onto BookDetailFragment, so that progress, completion and
 * removal of a book's download reach the fragment that holds it.
 */
package com.cynovia.reader.ui;

import com.cynovia.reader.listener.ProgressListener;

/**
 * Forwards every download event, with its bookId unchanged, to the matching fragment method.
 */
class DownloadListener implements ProgressListener {
    final BookDetailFragment owner;

    DownloadListener(
            BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressUpdated(long bookId, int progress) {
        owner.onDownloadProgress(bookId, progress);
    }

    @Override
    public void onProgressDone(long bookId) {
        owner.onDownloadFinished(bookId);
    }

    /**
     * Removal does not report progress; it resets the fragment's download state for that book.
     */
    @Override
    public void onProgressRemoved(long bookId) {
        owner.resetDownloadState(bookId);
    }
}
