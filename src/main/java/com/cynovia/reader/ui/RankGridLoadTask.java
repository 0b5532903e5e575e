/*
 * Loads the ranking categories off the main thread and shows them in the grid fragment.
 * onPreExecute hides the empty view and shows the progress bar, doInBackground fetches from a new
 * RankRepository, and showRecommend then either appends the items or shows the empty view.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynovia.reader.network.RankRepository;

import java.util.List;

class RankGridLoadTask extends AsyncTask<Void, Void, List> {

	final RankGridFragment fragment;

	RankGridLoadTask(RankGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List doInBackground(Void... params) {
		List result = null;
		try {
			RankRepository rankRepository = new RankRepository();
			// If getRanks throws the caught exception, result stays null, and the empty view with
			// its retry button appears.
			result = rankRepository.getRanks();
		} catch (org.geometerplus.zlibrary.a.k.b e) {
		}
		return result;
	}

	@Override
	protected void onPostExecute(List rankItems) {
		showRecommend(rankItems);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.emptyView.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	protected void showRecommend(List rankItems) {
		fragment.progressBar.setVisibility(View.GONE);
		if (rankItems != null && !rankItems.isEmpty()) {
			fragment.adapter.addItems(rankItems);
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}

}
