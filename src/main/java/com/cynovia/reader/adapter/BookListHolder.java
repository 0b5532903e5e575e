/*
 * Caches the views of one shelf list row, including author and date text.
 * ShelfListAdapter.createBookView stores it as the row's default tag for bindBookView to read.
 */
package com.cynovia.reader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BookListHolder {
	public ImageView cover;
	public TextView title;
	public TextView author;
	public TextView dateText;
	public ImageView badge;
	public ProgressBar progressBar;
	public View progressGroup;
    final ShelfListAdapter owner;

    public BookListHolder(ShelfListAdapter owner) {
        super();
        this.owner = owner;

    }
}
