package com.cynovia.reader.ui;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Rebuilds the history fragment's book list whenever the shelf cursor it is registered on reports
 * a change, on the given handler's thread.
 */
class CursorChangeObserver extends ContentObserver {
	final HistoryFragment fragment;

	CursorChangeObserver(HistoryFragment historyFragment, Handler handler) {
		super(handler);
		fragment = historyFragment;
	}

	@Override
	public void onChange(boolean selfChange) {
		fragment.reloadItems();
	}
}
