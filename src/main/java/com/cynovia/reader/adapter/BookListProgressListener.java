/*
 * Forwards progress callbacks to ShelfListAdapter by posting a BookListUpdateTask or
 * BookListRemoveTask to the main handler, so the adapter's map changes and redraws run there
 * whatever thread reports. onProgressDone changes nothing, since a value of 100 already hides the
 * bar.
 */
package com.cynovia.reader.adapter;

import com.cynovia.reader.listener.ProgressListener;
import com.cynovia.reader.util.UiUtil;

class BookListProgressListener implements ProgressListener {
    final ShelfListAdapter adapter;

    BookListProgressListener(ShelfListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onProgressRemoved(long bookId) {
        UiUtil.getMainHandler().post(new BookListRemoveTask(this, bookId));
    }

    @Override
    public void onProgressDone(long bookId) {
    }

    @Override
    public void onProgressUpdated(long bookId, int progress) {
        UiUtil.getMainHandler().post(new BookListUpdateTask(this, bookId, progress));
    }
}
