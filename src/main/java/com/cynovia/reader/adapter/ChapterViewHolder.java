/*
 * Caches one chapter row's title, number and VIP marker views, along with the adapter that created
 * it.
 */
package com.cynovia.reader.adapter;

import android.view.View;
import android.widget.TextView;

class ChapterViewHolder
{
	public ChapterViewHolder(ChapterSelectAdapter adapter)
	{
		this.adapter = adapter;
	}

	final ChapterSelectAdapter adapter;

	public TextView titleView;

	public TextView numberView;
	
	View vipMarker;
}
