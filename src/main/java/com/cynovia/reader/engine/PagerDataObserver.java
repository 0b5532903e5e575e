/*
 * Relays adapter data events to the pager, so both a change and an invalidation call its
 * dataSetChanged.
 */
package com.cynovia.reader.engine;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
    final SlidePager listView;

    PagerDataObserver(SlidePager view) {
        this.listView = view;
    }

    @Override
    public void onChanged() {
        listView.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        listView.dataSetChanged();
    }
}
