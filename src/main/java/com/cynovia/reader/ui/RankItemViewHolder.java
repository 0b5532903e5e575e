/*
 * Holds the title and cover views of one grid cell, so they are looked up once when the cell is
 * created and reused on each bind.
 */
package com.cynovia.reader.ui;

import android.widget.TextView;

import com.cynovia.reader.webimageview.WebImageView;

class RankItemViewHolder {//热门列表项的视图持有者

	final RankGridAdapter adapter;
	TextView title;
	WebImageView image;

	RankItemViewHolder(RankGridAdapter adapter) {
		this.adapter = adapter;
	}
}
