/*
 * Loads payment records off the UI thread for RecordFragment. A loading dialog is shown first, the
 * records are fetched through the fragment's engine in the background, and showRecords then runs
 * on the UI thread with the list.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.view.LoadingDialog;

import java.util.List;

/**
 * AsyncTask to load the pay records
 *
 */
class RecordLoadTask extends AsyncTask<Void, Void, List> {
	final RecordFragment fragment;

	private LoadingDialog progressDialog;

	RecordLoadTask(RecordFragment recordFragment) {
		super();
		this.fragment = recordFragment;
	}

	@Override
	protected void onPostExecute(List result) {
		this.showRecords(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog = new LoadingDialog(this.fragment.context);
		this.progressDialog.show();
		
	}

	protected void showRecords(List result) {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		
		TextView emptyHintView = (TextView) this.fragment.rootView
				.findViewById(R.id.error_text);
		// Null means the load failed and an empty list means no records; both show a message in
		// the error_text view and set no adapter.
		if (result == null) {
			emptyHintView.setText(R.string.book_loading_falied);
			emptyHintView.setVisibility(View.VISIBLE);
		} else if (result.size() == 0) {
			emptyHintView.setText(R.string.no_records_yet);
			emptyHintView.setVisibility(View.VISIBLE);
		} else {
			// Assigned before the adapter is built because RecordAdapter reads records on every
			// call.
			this.fragment.records = result;
			RecordAdapter adapter = new RecordAdapter(this.fragment);
			this.fragment.listView.setAdapter(adapter);
		}
	}

	protected List fetchRecords(Void... params) {
		return this.fragment.engine.getPayRecords();
	}

	@Override
	protected List doInBackground(Void... params) {
		return fetchRecords(params);
	}
}
