package com.cynovia.reader.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the title, subtitle and container views of one ChapterListAdapter row.
 */
class TextItemHolder {
	public TextView titleView;
	public TextView subtitleView;
	public View container;
    /**
     * The adapter that created this holder.
     */
    final ChapterListAdapter owner;

	TextItemHolder(ChapterListAdapter owner) {
        super();
        this.owner = owner;

    }
}
