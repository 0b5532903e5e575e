package com.cynovia.reader.task;

import android.os.AsyncTask;

import com.cynovia.reader.model.Book2;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.payment.PaymentFailedException;

/**
 * Runs a purchase off the main thread and reports success or failure once on the main thread.
 */
public class PurchaseTask extends AsyncTask<Void, Integer, Boolean> {

	private Book2 book;
	private ActionCallback listener;
	private BookRepository repository;

	public PurchaseTask(Book2 book, ActionCallback callback) {
		super();
		this.book = book;
		this.listener = callback;
		repository = new BookRepository();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Starts false so any network or payment exception is reported as onFailure.
		Boolean result = false;
		try {
			result = repository.purchase(book);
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
	 * true calls onSuccess and false calls onFailure; nothing happens without a listener.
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
