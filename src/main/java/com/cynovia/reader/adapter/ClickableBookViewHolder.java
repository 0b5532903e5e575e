/*
 * Caches one book_list_item row's child views for ClickableBookAdapter, stored as the row's plain
 * view tag.
 */
package com.cynovia.reader.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.view.MyRatingImageStar;
import com.cynovia.reader.webimageview.WebImageView;

class ClickableBookViewHolder
{
	TextView titleView;
	TextView authorView;
	TextView sizeView;
	WebImageView coverView;
	ImageView badgeView;
	MyRatingImageStar ratingView;
}
