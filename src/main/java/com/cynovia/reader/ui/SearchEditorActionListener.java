/*
 * Starts a search with the trimmed input text on any editor action from the keyboard.
 */
package com.cynovia.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment outer;

    SearchEditorActionListener(SearchFragment outer) {
        this.outer = outer;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        String keyword = v.getText().toString().trim();
        outer.search(keyword);
        // Returning true marks the action as handled.
        return true;
    }
    
}
