/*
 * Shows a pull-to-refresh list of recommended apps, loaded in pages of 20 from
 * AppListRemoteSource. Initial load, refresh and load-more each run their task on a new background
 * thread. A thread field guards each kind, so only one of each runs at a time. The task stores its
 * page in the shared apps field and posts a result runnable to the main thread. The on...()
 * callbacks then read apps, where null means failure, and create, replace or extend the adapter.
 */
package com.cynovia.reader.apps;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.reader.R;
import com.cynovia.reader.pulltorefresh.library.OnRefreshListener;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshBase;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.ui.BaseFragment;
import com.cynovia.reader.view.ErrorView;
import com.cynovia.reader.view.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AppListFragment extends BaseFragment implements
		View.OnClickListener,OnRefreshListener {

	private PullToRefreshListView listView;
	private AppAdapter adapter;

	private LoadingView loadingView;
	private ErrorView errorView;
	private View rootView;

	private Context context;

	AppDataSource dataSource;

	Thread initialThread;
	Thread refreshThread;
	Thread loadMoreThread;

	/**
	 * Holds only the latest page from whichever task ran last, not the whole list.
	 */
	List apps;

	private Runnable initialTask = new InitialLoadTask(this);
	private Runnable refreshTask = new RefreshLoadTask(this);
	Runnable loadMoreTask = new LoadMoreTask(this);
	
	Runnable initialResult = new InitialResultTask(this);
	Runnable refreshResult = new RefreshResultTask(this);
	Runnable loadMoreResult = new LoadMoreResultTask(this);
	
	private AppLoadMoreListener loadMoreListener = new AppLoadMoreListener(this);
	
	public static AppListFragment newInstance(int fragmentType, long id, String banner, String describe) {
		AppListFragment fragment = new AppListFragment();
		Bundle args = new Bundle();
		args.putInt("fragment_type", fragmentType);
		args.putLong("id", id);
		args.putString("banner", banner);
		args.putString("describe", describe);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if(null != getArguments()){
			getArguments();
		}

		if (rootView == null) {
			context = getAppContext();
			rootView = inflater.inflate(R.layout.apps, container, false);
			listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
			listView.setOnRefreshListener(this);
			dataSource = new AppListRemoteSource();
			loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
			errorView = (ErrorView) rootView.findViewById(R.id.error_view);
			errorView.setRetryClickListener(this);
			startInitialLoad();
		}
		// A view can have only one parent, so the cached root is detached from its old container
		// before it is returned again.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	private void startInitialLoad() {
		// This field is non-null while a load runs, so repeated retries start nothing;
		// InitialLoadTask clears it when done.
		if (initialThread == null) {
			initialThread = new Thread(initialTask);
			initialThread.start();
		}
	}

	private void retryLoad() {
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		startInitialLoad();
	}
	
	@Override
	public void onClick(View v) {
		retryLoad();
	}
	
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        
        if (refreshThread == null) {
            refreshThread = new Thread(refreshTask);
            refreshThread.start();
        }
    }


	/**
	 * The next page's offset is the number of items the adapter reports; for example, 40 shown
	 * items gives loadApps(40, 20).
	 */
	final int getLoadOffset() {
		return adapter != null ? adapter.getItemCount() : 0;
	}

	/**
	 * The loading view is hidden whatever the outcome.
	 */
	final void onInitialLoaded() {
		loadingView.setVisibility(View.GONE);
		if (!isLoadFailed()) {
			setupAdapter();
		}
	}

	/**
	 * A successful refresh replaces the adapter's items with the new first page and shows the
	 * footer again; the pull indicator is reset in every case.
	 */
	final void onRefreshed() {
        if (!isLoadFailed()) {
            errorView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.clearItems();
                adapter.addItems(apps);
                adapter.showFooter();
            } else {
                setupAdapter();
            }
        }
        listView.onRefreshComplete();
	}

	/**
	 * A failed or empty page hides the footer so no further page is offered; otherwise the page is
	 * appended, or becomes the first adapter content.
	 */
	final void onLoadMoreFinished() {
	    MobclickAgent.onEvent(context, "appListLoadMore");
		if (isLoadFailed()) {
			if (adapter != null) {
				adapter.hideFooter();
			}
		} else if(apps.isEmpty() && adapter != null){
		    adapter.hideFooter();
		} else {
			if (adapter == null) {
				setupAdapter();
			} else {
				adapter.addItems(apps);
			}
		}
	}

	private void setupAdapter() {
		adapter = new AppAdapter(context, apps);
		adapter.setLoadMoreListener(loadMoreListener);
		listView.setAdapter(adapter);
	}

	// True when the last load returned nothing; the error view is shown only if nothing is listed yet.
	private boolean isLoadFailed() {
		// Cases: apps null with no adapter shows the error view and returns true; apps null with
		// an adapter returns true without it; any non-null apps, even empty, returns false.
		boolean result = true;
		if (apps != null || adapter == null) {
			if (apps == null) {
				errorView.setVisibility(View.VISIBLE);
			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
