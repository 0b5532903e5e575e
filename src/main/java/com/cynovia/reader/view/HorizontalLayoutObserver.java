/*
 * Keeps a HorizontalListLayout in step with its adapter: a change resets it, rebuilds children and
 * requests layout; invalidation only resets.
 */
package com.cynovia.reader.view;

import android.database.DataSetObserver;

class HorizontalLayoutObserver extends DataSetObserver {

    final HorizontalListLayout layout;

    HorizontalLayoutObserver(HorizontalListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        this.layout.reset();
        this.layout.setupChildren();
        this.layout.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.layout.reset();
    }

}
