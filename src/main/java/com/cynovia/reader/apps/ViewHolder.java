/*
 * Caches a row's subviews, found once in AppAdapter.createView, so bindView can fill them without
 * further lookups.
 */
package com.cynovia.reader.apps;

import android.widget.TextView;

import com.cynovia.reader.webimageview.WebImageView;

class ViewHolder {
	final AppAdapter adapter;

	TextView nameView;
	TextView descriptionView;
	TextView sizeView;
	WebImageView icon;
	
	ViewHolder(AppAdapter adapter) {
		this.adapter = adapter;
	}
}
