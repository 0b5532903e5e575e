package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Any editor action calls submitComment and is consumed, whatever the actionId.
 */
class CommentEditorListener implements TextView.OnEditorActionListener {
    final BookDetailFragment owner;

    CommentEditorListener(BookDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.submitComment();
        return true;
    }
}
