/*
 * Handles a tap in the reader's chapter list by closing the drawer and then opening the chosen
 * chapter.
 */
package com.cynovia.reader.ui;

import android.view.View;
import android.widget.AdapterView;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
	final ReaderActivity activity;

	ChapterItemClickListener(ReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parentView, View selectedView,
			int position, long id) {
		activity.drawer.closeDrawer(activity.chapterListView);
		// The open is posted to the list's message queue, so it runs after this click returns;
		// position is passed as given, with no header offset taken off.
		parentView.post(new ChapterSelectRunnable(this, position));
	}
}
