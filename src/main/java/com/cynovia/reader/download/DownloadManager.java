package com.cynovia.reader.download;

import android.os.AsyncTask;

import com.cynovia.reader.listener.ProgressListener;

/**
 * Downloads books for reading offline. Each download runs beside the app's other tasks, so pages
 * keep loading meanwhile.
 */
public class DownloadManager {

	/**
	 * Starts the download of the book into the shelf; the listener hears its progress on the main
	 * thread.
	 */
	public void addBook(long bookId, ProgressListener listener) {
		new DownloadTask(bookId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
