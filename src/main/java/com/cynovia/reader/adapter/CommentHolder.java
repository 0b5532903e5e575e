package com.cynovia.reader.adapter;

import android.widget.TextView;

import com.cynovia.reader.webimageview.WebImageView;

/**
 * Holds the views of one comment so binding skips findViewById.
 */
class CommentHolder {
	public WebImageView cover;
	public TextView dateText;
	public TextView summary;
	public TextView title;
    /**
     * The adapter that created this holder.
     */
    final CommentAdapter owner;

    CommentHolder(CommentAdapter owner) {
        super();
        this.owner = owner;

    }
}
