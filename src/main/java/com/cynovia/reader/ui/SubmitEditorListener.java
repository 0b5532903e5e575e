package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Any editor action calls submitSearch and is consumed, whatever the actionId.
 */
class SubmitEditorListener implements TextView.OnEditorActionListener {
    final BookDetailFragment owner;

    SubmitEditorListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.submitSearch();
        return true;
    }
}
