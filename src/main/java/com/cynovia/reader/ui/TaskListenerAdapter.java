package com.cynovia.reader.ui;

import com.cynovia.reader.download.TaskListener;

/**
 * Forwards every download event, with its bookId unchanged, to the matching fragment method.
 */
class TaskListenerAdapter implements TaskListener {
    final BookDetailFragment owner;

    TaskListenerAdapter(
            BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgress(long bookId, int progress) {
        owner.onDownloadProgress(bookId, progress);
    }

    @Override
    public void onFinished(long bookId) {
        owner.onDownloadFinished(bookId);
    }

    @Override
    public void onReset(long bookId) {
        owner.resetDownloadState(bookId);
    }
}
