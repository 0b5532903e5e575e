/*
 * Retry handler for the ranking grid; each click runs a fresh RankGridLoadTask, because an
 * AsyncTask instance can be executed only once.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.util.TaskExecutor;

class RankGridRetryListener implements View.OnClickListener {
	final RankGridFragment fragment;

	RankGridRetryListener(RankGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		TaskExecutor.execute(new RankGridLoadTask(fragment),
				new Void[] {});
	}
}
