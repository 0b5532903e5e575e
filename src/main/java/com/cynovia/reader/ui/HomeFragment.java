/*
 * Builds the store home list once and reuses it. The refreshable list gets two non-selectable
 * headers and a SimpleBookAdapter for the rows below them. The first header holds the two banner
 * images, and the second holds three tag lists. HotListLoadTask is given this fragment and is
 * started on first build, on retry and on pull-to-refresh. The views and adapter it may fill are
 * package-visible. Row taps are shifted past the headers to an adapter index, banner taps read a
 * BookItem tag, and both routes end in openBook.
 */
package com.cynovia.reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.SimpleBookAdapter;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.pulltorefresh.library.OnRefreshListener;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshBase;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.view.TagListView;
import com.cynovia.reader.webimageview.WebImageView;

/**
 * The store's home page: two banners, the hot, strong and selling lists, and the other selling
 * books below them. HotListLoadTask fills it; pulling it down loads it again.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnRefreshListener {
	ListRepository hotListApi;
	View loadingView;
	View emptyView;
	View bannerLayout;
	PullToRefreshListView refreshView;
	WebImageView leftBanner;
	WebImageView rightBanner;
	TagListView hotListView;
	TagListView strongListView;
	TagListView sellingListView;
	SimpleBookAdapter gridAdapter;
	View.OnClickListener tagClickListener = new TagClickListener(this);
	private View rootView;

	public static HomeFragment newInstance() {
		return new HomeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first load starts only when the view is built, so a reused view keeps the lists it
		// already shows.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_refresh_list, container, false);
			// Each header is inflated with no parent and added to the list by hand.
			View banners = inflater.inflate(R.layout.header_refresh_list, null);
			bannerLayout = banners.findViewById(R.id.two_item_banner);
			leftBanner = (WebImageView) banners.findViewById(R.id.book_image_left);
			leftBanner.setDefaultImageResource(R.drawable.bg_empty_cover);
			rightBanner = (WebImageView) banners.findViewById(R.id.book_image_right);
			rightBanner.setDefaultImageResource(R.drawable.bg_empty_cover);
			View lists = inflater.inflate(R.layout.hot_recommend_head_layout, null);
			hotListView = (TagListView) lists.findViewById(R.id.hot_view);
			strongListView = (TagListView) lists.findViewById(R.id.strong_view);
			sellingListView = (TagListView) lists.findViewById(R.id.selling_view);
			refreshView = (PullToRefreshListView) rootView.findViewById(R.id.book_list_view);
			// Passing false makes the header rows non-selectable. Both headers are added before
			// setAdapter, which ListView requires on older platforms.
			refreshView.getRefreshableView().addHeaderView(banners, null, false);
			refreshView.getRefreshableView().addHeaderView(lists, null, false);
			gridAdapter = new SimpleBookAdapter(getAppContext());
			refreshView.setAdapter(gridAdapter);
			refreshView.setOnRefreshListener(this);
			refreshView.setOnItemClickListener(this);
			loadingView = rootView.findViewById(R.id.main_loading_view);
			emptyView = rootView.findViewById(R.id.empty_view_container);
			emptyView.findViewById(R.id.button_retry).setOnClickListener(this);
			// Created before the first HotListLoadTask is started.
			hotListApi = new ListRepository();
			TaskExecutor.execute(new HotListLoadTask(this), new Void[0]);
		}
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	/**
	 * The retry button loads the page again; a banner, whose tag is a BookItem, opens its book.
	 */
	@Override
	public void onClick(View view) {
		// Retry swaps the empty view for the loading view before running the load again.
		if (view.getId() == R.id.button_retry) {
			emptyView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			TaskExecutor.execute(new HotListLoadTask(this), new Void[0]);
		} else {
			// Any other click is taken to be a banner whose tag is a BookItem. It opens with no
			// keyword and not expanded.
			openBook(((BookItem) view.getTag()).getBookId(), null, false);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Unlike retry, a pull-to-refresh only hides the empty view and does not show the loading
		// view.
		emptyView.setVisibility(View.GONE);
		TaskExecutor.execute(new HotListLoadTask(this), new Void[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions count the header rows. With the two headers added here, position 2 gives index
		// 0, the first book, and positions 0 and 1 give negative indexes.
		int index = position - refreshView.getRefreshableView().getHeaderViewsCount();
		// Header taps and any position past the last book are ignored.
		if (index >= 0 && index < gridAdapter.getItemCount()) {
			Book book = (Book) gridAdapter.getItemAt(index);
			openBook(book.getId(), book.getKeyword(), book.isExpanded());
		}
	}

	/**
	 * The keyword and expanded flag are passed unchanged to the detail fragment, which
	 * MainActivity then shows.
	 */
	void openBook(long bookId, String keyword, boolean expanded) {
		MainActivity.showFragment(BookDetailFragment.newInstance(bookId, keyword, expanded));
	}
}
