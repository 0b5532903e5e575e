/*
 * Holds the comment, the callback and a BookRepository made at construction. The Boolean from the
 * background step decides which callback method runs.
 */
package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.model.Comment;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.payment.PaymentFailedException;

/**
 * Runs a postComment off the main thread and reports success or failure once on the main thread.
 */
public class CommentPostTask extends AsyncTask<Void, Integer, Boolean> {

	private Comment book;
	private ActionCallback listener;
	private BookRepository repository;

	public CommentPostTask(Comment book, ActionCallback callback) {
		super();
		this.book = book;
		this.listener = callback;
		repository = new BookRepository();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Starts as false, so either caught exception is reported as a failure.
		Boolean result = false;
		try {
			result = repository.postComment(book);
		} catch (org.geometerplus.zlibrary.a.k.b e) {
			e.printStackTrace();
		} catch (PaymentFailedException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		notifyResult(result);
	}

	/**
	 * Protected, so a subclass can reuse the result handling. It runs on the main thread when
	 * onPostExecute calls it.
	 */
	protected void notifyResult(Boolean result) {
		if (listener != null) {
			if (result) {
				listener.onSuccess();
			} else {
				listener.onFailure();
			}
		}
	}
}
