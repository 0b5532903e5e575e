package com.cynovia.reader.ui;

import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.task.ChapterListCallback;

import java.util.List;

class ChapterLoadCallback implements ChapterListCallback {

	final ChapterListFragment fragment;

	ChapterLoadCallback(ChapterListFragment bookDetailFragment2) {
		super();
		fragment = bookDetailFragment2;
	}

	@Override
	public void onLoaded(List chapterList) {
		// Results that arrive after the fragment has left its activity are ignored.
		if (null != fragment.getMainActivity()) {
			if (null != chapterList && chapterList.size() > 0) {
				// The page only advances on a non-empty list.
				fragment.pageNumber++;
				fragment.chapterAdapter.addChapters(new TableOfContents(chapterList));
			} else {
				// A null or empty page ends the list: the loading footer goes, the chapters stay.
				fragment.chapterAdapter.hideFooter();
			}
		}
	}

	@Override
	public void onFailed(long paramLong) {
		if (null != fragment.getMainActivity()) {
			// A failed load also ends the list.
			fragment.chapterAdapter.hideFooter();
		}
	}

}
