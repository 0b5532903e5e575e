package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.util.TaskExecutor;

class RecommendRetryClickListener implements View.OnClickListener {
	final RecommendListFragment2 fragment;

	RecommendRetryClickListener(RecommendListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A new task is created on every click, because an AsyncTask instance can be executed only
		// once.
		TaskExecutor.execute(new RecommendLoadTask(fragment),
				new Void[] {});
	}
}
