/*
 * Forwards a click to the reader view's next-chapter listener, read at click time; nothing happens
 * while it is null.
 */
package com.cynovia.reader.engine;

import android.view.View;

class NextChapterClickListener implements View.OnClickListener {

	final ReaderView readerView;

	NextChapterClickListener(ReaderView readerView) {
		this.readerView = readerView;
	}

	@Override
	public void onClick(View v) {
		if(readerView.nextChapterListener != null) {
			readerView.nextChapterListener.onNextChapterRequested();
		}
	}
}
