package com.cynovia.reader.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the title, subtitle and vipMarker views of one ChapterListAdapter row.
 */
class ChapterItemHolder {
	public TextView titleView;
	public TextView subtitleView;
	public View vipMarker;
    /**
     * The adapter that created this holder.
     */
    final ChapterListAdapter owner;

	ChapterItemHolder(ChapterListAdapter owner) {
        super();
        this.owner = owner;

    }
}
