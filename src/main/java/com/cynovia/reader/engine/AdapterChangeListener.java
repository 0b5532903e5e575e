/*
 * Callback that receives the old and the new pager adapter.
 */
package com.cynovia.reader.engine;

import android.support.v4.view.PagerAdapter;

interface AdapterChangeListener {
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
