/*
 * Handles clicks on ShelfListAdapter's trailing more row by starting MainActivity with the
 * adapter's context and the value 1.
 */
package com.cynovia.reader.adapter;

import android.view.View;

import com.cynovia.reader.ui.MainActivity;

class FooterClickListener implements View.OnClickListener {
    final ShelfListAdapter adapter;

    FooterClickListener(ShelfListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MainActivity.start(adapter.context, 1);
    }
}
