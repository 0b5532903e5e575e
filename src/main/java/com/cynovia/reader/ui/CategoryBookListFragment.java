/*
 * Shows one category's books as a pull-to-refresh list that loads page by page, with the request
 * type chosen by fragmentType. Type 0 adds a row of subcategory tabs and loads the selected
 * subcategory, type 1 loads by the source tag "m", and type 2 loads the category alone. The
 * adapter's load-more listener calls loadBooks, and CategoryLoadCallback appends each page,
 * advances pageNumber and toggles the empty view. To do this, it reaches into the package-visible
 * listView, bookAdapter, emptyView, pageNumber and shelfStore fields. Refresh and tab switches
 * reset pageNumber to 1 before loading again.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.BookListAdapter;
import com.cynovia.reader.adapter.LoadMoreListener;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.data.CategoryItem;
import com.cynovia.reader.data.CategoryRegistry;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.pulltorefresh.library.OnRefreshListener;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshBase;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.task.ListCallback;
import com.cynovia.reader.task.ListCallbackTask;
import com.cynovia.reader.task.PagedListTask;
import com.cynovia.reader.task.PlainListTask;
import com.cynovia.reader.task.TaggedListTask;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.view.HorizontalListLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CategoryBookListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {

	/**
	 * 0 means tabs with paged loading, 1 means tagged and 2 means plain; with any other value,
	 * createLoadTask returns null.
	 */
	private int fragmentType;
	/**
	 * Top-level category: it is passed to every task and keys the tab list in CategoryRegistry.
	 */
	int categoryId;
	private CategoryItem categoryItem;
	private String sourceTag;
	/**
	 * Id of the current tab; it starts as the argument item's id and changes on tab clicks.
	 */
	private int selectedCategoryId;
	private View rootView;
	private LayoutInflater layoutInflater;
	PullToRefreshListView listView;
	private HorizontalListLayout tabLayout;
	private CategoryTabAdapter tabAdapter;
	BookListAdapter bookAdapter;
	/**
	 * Next page to request; the callback increments it after each page that has books.
	 */
	int pageNumber = 1;
	LinearLayout emptyView;
	private Button retryButton;
	/**
	 * Books already held here are left out of the list by the callback.
	 */
	BookStore shelfStore;
	private List tabItems;
	/**
	 * Last task started by loadBooks, checked there and cancelled in onDestroyView.
	 */
	private ListCallbackTask loadTask;
	private ListCallback loadCallback = new CategoryLoadCallback(this);
	private LoadMoreListener reloadListener = new CategoryLoadMoreListener(this);

	public static CategoryBookListFragment newInstance(int fragmentType,
			int categoryType, CategoryItem categoryItem) {
		CategoryBookListFragment fragment = new CategoryBookListFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("fragment_type", fragmentType);
		arguments.putInt("category_id", categoryType);
		arguments.putParcelable("category_item", categoryItem);
		fragment.setArguments(arguments);
		return fragment;
	}

	private void readArguments() {
		Bundle arguments = getArguments();
		if (null != arguments) {
			fragmentType = arguments.getInt("fragment_type");
			categoryId = arguments.getInt("category_id");
			categoryItem = (CategoryItem) arguments
					.getParcelable("category_item");
			// The argument item must be present, since getId is called on it without a check;
			// newInstance always supplies one.
			selectedCategoryId = categoryItem.getId();
			resolveSourceTag();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built only once; a later call detaches it from its old parent and returns it
		// with its list and tab state intact.
		if (null != rootView) {
			if (null != rootView.getParent()) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		} else {
			// Read with the first view only, so a reused view keeps the tab chosen since.
			readArguments();
			layoutInflater = inflater;
			// Inflated with no parent, so it can later be moved to another container.
			rootView = layoutInflater.inflate(R.layout.fragment_category3, null);
			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.list_view);
			listView.setOnItemClickListener(this);
			listView.setOnRefreshListener(this);
			emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
			retryButton = (Button) emptyView.findViewById(R.id.retry);
			retryButton.setOnClickListener(this);
			tabLayout = (HorizontalListLayout) rootView
					.findViewById(R.id.tab_list);
			shelfStore = new BookStore();
			updateTabs();
			setupBookList();
		}
		return rootView;
	}

	private void updateTabs() {
		// Only type 0 shows the tab row.
		if (fragmentType != 0) {
			tabLayout.setVisibility(View.GONE);
		} else {
			setupTabs();
		}
	}

	private void setupTabs() {
		tabItems = (List) CategoryRegistry.categoryLists.get(categoryId);
		tabAdapter = new CategoryTabAdapter(this, tabItems);
		tabLayout.setAdapter(tabAdapter);
		// The row's scroll position and its highlight both start at the item's position.
		tabLayout.setSelection(categoryItem.getPosition());
		tabAdapter.setSelectedPosition(categoryItem.getPosition());
	}

	private void setupBookList() {
		bookAdapter = new BookListAdapter(getAppContext());
		listView.setAdapter(bookAdapter);
		// No request is made here; pages load only through reloadListener.
		bookAdapter.setLoadMoreListener(reloadListener);
	}

	/**
	 * A new task starts only when none exists or the last one has finished, so load-more calls
	 * made while a task is pending or running are dropped.
	 */
	void loadBooks(int categoryId, int pageNumber) {
		if (null == loadTask || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			loadTask = createLoadTask();
			TaskExecutor.execute(loadTask, new Void[0]);
		}
	}

	private void resolveSourceTag() {
		// Only type 1 sets a tag, and only TaggedListTask uses it.
		if (fragmentType == 1) {
			sourceTag = "m";
		}
	}

	@Override
	public void onClick(View view) {
		// Every click hides the empty view first.
		emptyView.setVisibility(View.GONE);
		// Retry shows the footer again and asks for pageNumber, which an empty result left
		// unchanged.
		if (view.getId() == R.id.retry) {
			bookAdapter.showFooter();
			reloadListener.onLoadMore();
		} else {
			// Other clicks come from tab text views, which CategoryTabAdapter tags with their
			// CategoryItem.
			CategoryItem item = (CategoryItem) view.getTag();
			if (null != item) {
				// Clicking the tab that is already selected does nothing.
				if (selectedCategoryId != item.getId()) {
					selectedCategoryId = item.getId();
					// Switching tabs starts over from page 1 with an empty list before the new tab
					// is highlighted and loaded.
					pageNumber = 1;
					bookAdapter.clearItems();
					tabAdapter.setSelectedPosition(item.getPosition());
					bookAdapter.showFooter();
					reloadListener.onLoadMore();
					MobclickAgent.onEvent(getAppContext(), "classificationTrack",
							CategoryRegistry.trackKey(categoryId,
									item.getId()));
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions count the list's header views; for example, with one header, position 1 maps
		// to adapter item 0, and the range check skips headers and the footer.
		position -= ((ListView) listView.getRefreshableView())
				.getHeaderViewsCount();
		if (position >= 0 && position < bookAdapter.getItemCount()) {
			Book book = (Book) bookAdapter.getItemAt(position);
			MainActivity.showFragment(BookDetailFragment.newInstance(book.getId(),
					book.getName(), book.isFinished()));
		}
	}

	private ListCallbackTask createLoadTask() {
		ListCallbackTask task = null;
		switch (fragmentType) {
		case 0:
			task = new PagedListTask(categoryId, selectedCategoryId, pageNumber,
					loadCallback);
			break;
		case 1:
			task = new TaggedListTask(categoryId, sourceTag, pageNumber,
					loadCallback);
			break;
		case 2:
			task = new PlainListTask(categoryId, pageNumber, loadCallback);
			break;
		}
		return task;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// The callback clears the old items only when the new page arrives, while the list still
		// reports that it is refreshing.
		pageNumber = 1;
		String label = DateUtils.formatDateTime(getAppContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		emptyView.setVisibility(View.GONE);
		// Refresh starts its task directly, outside loadTask and its finished check.
		TaskExecutor.execute(createLoadTask(), new Void[0]);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only a task that is still pending or running is cancelled when the view is destroyed.
		if (null != loadTask) {
			if (loadTask.getStatus() == AsyncTask.Status.PENDING
					|| loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
	}
}
