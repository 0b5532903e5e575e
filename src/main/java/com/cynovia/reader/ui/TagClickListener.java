/*
 * Opens the detail screen for the Book stored as the clicked view's tag, passing its id, keyword
 * and expanded flag.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.model.Book;

class TagClickListener implements View.OnClickListener {
    final HomeFragment owner;

    TagClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Book tag = (Book) v.getTag();

        owner.openBook(tag.getId(), tag.getKeyword(), tag.isExpanded());
    }
}
