/*
 * Caches one ranking row's child views, including the rank badge, for RankedBookListAdapter,
 * stored as the row's view tag.
 */
package com.cynovia.reader.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.reader.view.MyRatingImageStar;
import com.cynovia.reader.webimageview.WebImageView;

class RankedBookViewHolder
{
	TextView titleView;
	TextView authorView;
	TextView sizeView;
	WebImageView coverView;
	ImageView rankBadgeView;
	MyRatingImageStar ratingView;
}
