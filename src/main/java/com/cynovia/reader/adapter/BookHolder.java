/*
 * Caches the views of one grid cell. BookGridAdapter.createBookView stores it as the cell's
 * default tag and bindBookView reads it back, so binding skips view lookups.
 */
package com.cynovia.reader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BookHolder {
	public ImageView cover;
	public TextView title;
	public ImageView badge;
	public ProgressBar progressBar;
	public View progressGroup;
    final BookGridAdapter owner;

    public BookHolder(BookGridAdapter owner) {
        super();
        this.owner = owner;

    }
}
