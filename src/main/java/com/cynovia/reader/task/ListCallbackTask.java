/*
 * A base AsyncTask for list loads. Subclasses supply doInBackground, and the result goes to the
 * callback on the main thread. A null result is reported as onEmpty rather than onLoaded.
 */
package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.data.LocalStore;

import java.util.List;

public abstract class ListCallbackTask extends AsyncTask<Void, Integer, List> {

	private LocalStore store;
	private ListCallback callback;

	public ListCallbackTask(ListCallback callback) {
		super();
		this.callback = callback;
		store = new LocalStore(ApplicationContextHolder.getContext());
	}

	protected void deliver(List models) {
		if (callback != null) {
			if (models == null) {
				callback.onEmpty();
			} else {
				callback.onLoaded(models);
			}
		}
	}

	@Override
	protected void onPostExecute(List result) {
		deliver(result);
	}
}
