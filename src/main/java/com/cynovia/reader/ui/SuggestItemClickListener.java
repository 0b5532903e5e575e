/*
 * Searches for a suggestion picked from the input's dropdown, reading the query from the tag of
 * the tapped row view.
 */
package com.cynovia.reader.ui;

import android.view.View;
import android.widget.AdapterView;

class SuggestItemClickListener implements AdapterView.OnItemClickListener{

    final SearchFragment outer;
    SuggestItemClickListener (SearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String query = (String) view.getTag();
        outer.search(query);
    }
}
