package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.model.OfflineBook;

/**
 * Loads a book off the main thread and hands it to the listener; a book that could not be loaded
 * is not reported.
 */
public abstract class ModelLoader extends AsyncTask<Void, Long, OfflineBook> {

	private long id;
	private LoadListener listener;

	public ModelLoader(long id, LoadListener listener) {
		this.id = id;
		this.listener = listener;
	}

	public long getId() {
		return id;
	}

	protected abstract OfflineBook loadModel();

	@Override
	protected OfflineBook doInBackground(Void... params) {
		return loadModel();
	}

	@Override
	protected void onPostExecute(OfflineBook book) {
		if (book != null) {
			listener.onBookLoaded(book);
		}
	}
}
