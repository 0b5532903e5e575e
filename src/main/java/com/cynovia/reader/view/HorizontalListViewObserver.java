/*
 * Reacts to adapter events for a HorizontalListView: a change sets dataChanged under the view's
 * lock for the next layout pass, an invalidation resets the view at once; both redraw and
 * relayout.
 */
package com.cynovia.reader.view;

import android.database.DataSetObserver;

class HorizontalListViewObserver extends DataSetObserver {

    final HorizontalListView view;

    HorizontalListViewObserver(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        synchronized (view) {
            view.dataChanged = true;
        }
        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        view.reset();
        view.invalidate();
        view.requestLayout();
    }

}
