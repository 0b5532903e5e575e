/*
 * Handles clicks on BookGridAdapter's trailing placeholder cell by starting MainActivity with the
 * adapter's context and the value 1.
 */
package com.cynovia.reader.adapter;

import android.view.View;

import com.cynovia.reader.ui.MainActivity;

class BookGridClickListener implements View.OnClickListener {
    final BookGridAdapter adapter;

    BookGridClickListener(BookGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MainActivity.start(adapter.context, 1);
    }
}
