/*
 * Forwards progress callbacks to BookGridAdapter by posting an UpdateProgressTask or
 * RemoveProgressTask to the main handler, so map changes and redraws happen there. onProgressDone
 * does nothing, since a percent of 100 already hides the bar.
 */
package com.cynovia.reader.adapter;

import com.cynovia.reader.listener.ProgressListener;
import com.cynovia.reader.util.UiUtil;

class BookProgressListener implements ProgressListener {
    final BookGridAdapter adapter;

    BookProgressListener(BookGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onProgressRemoved(long bookId) {
        UiUtil.getMainHandler().post(new RemoveProgressTask(this, bookId));
    }

    @Override
    public void onProgressDone(long bookId) {
    }

    @Override
    public void onProgressUpdated(long bookId, int progress) {
        UiUtil.getMainHandler().post(new UpdateProgressTask(this, bookId, progress));
    }
}
