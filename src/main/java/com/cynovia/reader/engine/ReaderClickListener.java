package com.cynovia.reader.engine;

import android.view.View;

/**
 * Asks the reader view's next-chapter listener for the next chapter, if a listener is set.
 */
class ReaderClickListener implements View.OnClickListener {

	final ReaderView readerView;

	ReaderClickListener(ReaderView readerView) {
		this.readerView = readerView;
	}

	@Override
	public void onClick(View v) {
		if(readerView.nextChapterListener != null) {
			readerView.nextChapterListener.onNextChapterRequested();
		}
	}
}
