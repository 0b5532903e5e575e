package com.cynovia.reader.adapter;

import android.widget.TextView;

import com.cynovia.reader.webimageview.WebImageView;

/**
 * Holds the views of one news item so binding skips findViewById.
 */
class NewsHolder {
	public WebImageView cover;
	public TextView dateText;
	public TextView summary;
	public TextView title;
    /**
     * The adapter that created this holder.
     */
    final NewsAdapter owner;

    NewsHolder(NewsAdapter owner) {
        super();
        this.owner = owner;

    }
}
