/*
 * Deferred task that opens the chapter at a list position in the reader engine of the activity,
 * reached through the click listener that created it.
 */
package com.cynovia.reader.ui;

class ChapterSelectRunnable implements Runnable {
	
	final ChapterItemClickListener parent;
	final int position;

	ChapterSelectRunnable(ChapterItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void run() {//选中某一个章节
		parent.activity.readerEngine.openChapter(position);
	}
}
