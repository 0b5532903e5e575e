package com.cynovia.reader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cynovia.reader.R;
import com.cynovia.reader.model.RankItem;
import com.cynovia.reader.util.TaskExecutor;

import java.util.ArrayList;

/**
 * 热门推荐ListView Fragment
 *
 */
public class RankGridFragment extends BaseFragment {

	private Context context;
	RankGridAdapter adapter;
	
	View emptyView;
	ProgressBar progressBar;
	
	private Button retryButton;
	private View contentView;

	public static RankGridFragment newInstance() {
		return new RankGridFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getAppContext();
		// The view and its first load task are created once. Later calls return the same view with
		// the items it already loaded.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_recommend_list2,
					container, false);
			ListView listView = (ListView) contentView.findViewById(R.id.list);
			progressBar = (ProgressBar) contentView.findViewById(R.id.loading_bar);
			
			retryButton = (Button) contentView.findViewById(R.id.button);
			emptyView = contentView.findViewById(R.id.book_list_empty);
			// Retry starts a new RankGridLoadTask, which resets the empty view and the progress
			// bar itself.
			retryButton.setOnClickListener(new RankGridRetryListener(this));
			
			ArrayList<RankItem> mData = new ArrayList<RankItem>();
			// The adapter starts with an empty list that RankGridLoadTask fills.
			adapter = new RankGridAdapter(this, getAppContext(), mData);
			listView.setAdapter(adapter);
			
			TaskExecutor.execute(new RankGridLoadTask(this), new Void[] {});
		}

		// Remove view from parent view if exists to solve the problem
		// "The specified child already has a parent."
		if (contentView.getParent() != null) {
			((ViewGroup) (contentView.getParent())).removeAllViews();
		}
		return contentView;
	}
}
