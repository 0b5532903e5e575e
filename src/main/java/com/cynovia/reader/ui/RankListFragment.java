/*
 * Shows the books of one ranking page by page, with pull to refresh, retry, load more, and a tap
 * that opens book details. The RankItem comes in through the fragment arguments. RankLoadTask
 * fetches page 1 and replaces the list, and RankLoadMoreTask appends the page held in the shared
 * page field. Both tasks read rankItem and rankRepository, which onCreateView sets up. They also
 * write straight to the package-visible views and adapter, so those fields must be set before any
 * task starts.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.LoadMoreListener;
import com.cynovia.reader.adapter.RankedBookListAdapter;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.model.RankItem;
import com.cynovia.reader.network.RankRepository;
import com.cynovia.reader.pulltorefresh.library.OnRefreshListener;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshBase;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.util.TaskExecutor;

/**
 * 排行榜书籍列表Fragment
 *
 */
public class RankListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener, OnRefreshListener {

	LinearLayout emptyLayout; //初始/错误加载提示
	Context context;

	/**
	 * Next page to request; RankLoadTask resets it to 1 and each non-empty page advances it, so
	 * after the first load it is 2.
	 */
	int page = 1;// 默认第一页
	/**
	 * A new task is created only when none exists or the previous one has finished.
	 */
	private RankLoadMoreTask loadTask;//数据加载任务
	PullToRefreshListView listView; //书籍列表
	RankedBookListAdapter adapter; //配置器
	ProgressBar loadingBar; //加载圈
	
	RankItem rankItem; //排行榜实例
	RankRepository rankRepository; //排行榜获取

	private View rootView; //主视图
	private TextView titleView; //标题文字
	private Button retryButton; //重试按钮
	private ImageView backButton; //返回键

	//构造一个排行榜数据列表
	public static RankListFragment newInstance(RankItem rankItem) {
		RankListFragment fragment = new RankListFragment();
		Bundle args = new Bundle();
		// The "rank" key must match the one read in loadArguments.
		args.putParcelable("rank", rankItem);
		fragment.setArguments(args);
		return fragment;
	}

	//从Bundle中获取到排行榜信息
	private void loadArguments() {
		Bundle args = getArguments();
		if (args != null) {
			// Without arguments, rankItem stays null: no title is set and the load tasks fetch
			// nothing.
			rankItem = args.getParcelable("rank");
		}
	}

	//创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view and its state are built once and reused each time the fragment's view is
		// created again, so the first load runs only once per instance.
		if (rootView == null) {
			// Must run before the title is set and before RankLoadTask reads rankItem.
			loadArguments();//先载入排行榜数据
			context = getAppContext();
			rootView = inflater.inflate(R.layout.fragment_book_list, container, false);
			emptyLayout = (LinearLayout) rootView
					.findViewById(R.id.book_list_empty);

			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.book_list);
			adapter = new RankedBookListAdapter(context);//记录当前页面的排行榜列表适配器
			listView.setAdapter(adapter);//在listView中设置好适配器
			listView.setOnRefreshListener(this);//设置下拉刷新监听
			listView.setOnItemClickListener(this);//设置点击该项的动作
			
			loadingBar = (ProgressBar) rootView.findViewById(R.id.loading_bar);
			
			retryButton = (Button) emptyLayout.findViewById(R.id.button);//重试
			retryButton.setOnClickListener(this);

			titleView = (TextView) rootView.findViewById(R.id.title_text);
			if (rankItem != null) {//设置标题文字
				titleView.setText(rankItem.getTitle());
			}
			backButton = (ImageView) rootView.findViewById(R.id.back_button);//返回按键设定
			// The back button uses RankBackClickListener. The retry button is handled by onClick
			// below.
			backButton.setOnClickListener(new RankBackClickListener(this));
			
			// Created before the task starts, because RankLoadTask reads it on its background
			// thread.
			rankRepository = new RankRepository();//记录排行榜
			TaskExecutor.execute(new RankLoadTask(this), new Void[] {});//执行排行榜的加载
		}

		// Remove view from parent view if exists to solve the problem
		// "The specified child already has a parent."
		if (rootView.getParent() != null) {
			((ViewGroup)rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	//加载更多数据
	@Override
	public void onLoadMore() {
		if (loadTask == null
				|| loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			loadTask = new RankLoadMoreTask(this);
		}
		TaskExecutor.execute(loadTask, new Void[] {});
	}

	//当点击了按键，或者是书籍以后
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// R.id.button is the retry button inside the empty layout; retry hides that layout and
		// shows the loading bar before reloading from page 1.
		if (id == R.id.button) {
			emptyLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.VISIBLE);
			TaskExecutor.execute(new RankLoadTask(this), new Void[] {});
		} else {
			// Any other view routed here must carry a BookItem tag; its details open with no title
			// and with direct set to false.
			BookItem book = (BookItem) view.getTag();
			openDetail(book.getBookId(),null,false);
		}
	}
	
	//下拉刷新时候
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Formats the current time with abbreviated date and time fields for the header's
		// last-updated label.
		String label = DateUtils.formatDateTime(getAppContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// Only the empty layout is hidden and the loading bar is left as it is; RankLoadTask calls
		// onRefreshComplete when it finishes.
		emptyLayout.setVisibility(View.GONE);

		TaskExecutor.execute(new RankLoadTask(this), new Void[] {});
	}

	//选中item以后
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// List positions count the pull-to-refresh list's header rows, so they are shifted: with
		// one header, position 3 maps to item 2.
		int clicked = position - listView.getRefreshableView().getHeaderViewsCount();
		// The bounds check drops taps on header rows and on any row past the last item.
		if (clicked >= 0 && clicked < adapter.getItemCount()) {
			Book book = (Book) adapter.getItemAt(clicked);
			openDetail(book.getId(),book.getName(),book.isFinished());
		}
	}
	
	//打开该书籍详情页面
	private void openDetail(long bookId, String bookTitle, boolean direct) {
		// direct receives the book's finished flag from a list tap, and false from a tagged view.
		MainActivity.showFragment(BookDetailFragment.newInstance(
				bookId, bookTitle, direct));
	}
}
