/*
 * Caches the cover and title views of one BookCoverAdapter item, stored under the R.id.cover_image
 * tag key.
 */
package com.cynovia.reader.adapter;

import android.widget.TextView;

import com.cynovia.reader.webimageview.WebImageView;

class CoverHolder {
    final BookCoverAdapter owner;
    WebImageView cover;
    TextView title;

    CoverHolder(BookCoverAdapter owner) {
        super();
        this.owner = owner;

    }
}
