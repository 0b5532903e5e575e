package com.cynovia.reader.ui;

import com.cynovia.reader.model.ChapterList2;
import com.cynovia.reader.task.ChapterListCallback;

class ChapterLoadCallback implements ChapterListCallback {

	final BookDetailFragment2 fragment;

	ChapterLoadCallback(BookDetailFragment2 bookDetailFragment2) {
		super();
		fragment = bookDetailFragment2;
	}

	@Override
	public void onChaptersLoaded(ChapterList2 chapterList) {
		// Results that arrive after the fragment has left its activity are ignored.
		if (null != fragment.getMainActivity()) {
			if (null != chapterList && chapterList.size() > 0) {
				// The page only advances on a non-empty list.
				fragment.pageNumber++;
				fragment.chapterAdapter.addChapters(chapterList);
			} else {
				// A null or empty page clears every chapter, including pages loaded earlier.
				fragment.chapterAdapter.clear();
			}
		}
	}

	@Override
	public void onLoadFailed(long paramLong) {
		if (null != fragment.getMainActivity()) {
			// A failed load also clears the whole list.
			fragment.chapterAdapter.clear();
		}
	}

}
