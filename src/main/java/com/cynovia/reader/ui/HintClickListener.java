/*
 * Searches for a tapped recommended word, which it reads from the tapped view's tag.
 */
package com.cynovia.reader.ui;

import android.view.View;

class HintClickListener implements View.OnClickListener {

    final SearchFragment outer;

    HintClickListener(SearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        String hint = (String) v.getTag();
        // Cleared so the text watcher asks for no suggestions after the setText below; the watcher
        // then sets the flag back to true.
        outer.suppressSuggest = false;
        outer.searchInput.setText(hint);
        outer.search(hint);
    }
    
}
