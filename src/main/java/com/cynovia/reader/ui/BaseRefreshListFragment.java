/*
 * A pull-to-refresh book list with a two-cover banner header, whose subclasses choose where the
 * data comes from. onCreateView builds the views once and starts an InitialLoadTask, which fetches
 * the banner items through fetchTopItems and page 1 through fetchPage. Pulling to refresh and the
 * retry button start that task again, and scrolling to the end calls onLoadMore, whose
 * LoadMoreTask fetches page pageIndex. The tasks read and write the package-private fields
 * directly, so pageIndex, items and the adapter are state shared between the fragment and its
 * tasks. Clicks on list rows or banners open a book detail fragment.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.BookListAdapter;
import com.cynovia.reader.adapter.LoadMoreListener;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.pulltorefresh.library.OnRefreshListener;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshBase;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.util.DeviceInfo;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.util.UiUtil;
import com.cynovia.reader.webimageview.WebImageView;

import org.geometerplus.zlibrary.a.k.b;

import java.util.List;

public abstract class BaseRefreshListFragment
        extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener, OnRefreshListener {
    /**
     * Fixed paddings, converted from dp once when the class loads.
     */
    private static final int sidePadding = UiUtil.dpToPx(8.0F);
    private static final int bottomPadding = UiUtil.dpToPx(7.0F);
    BookListAdapter adapter;
    ListRepository listSource;
    LinearLayout emptyView;
    LinearLayout bannerLayout;
    private View headerView;
    List items;
    private LoadMoreTask loadMoreTask;
    ProgressBar loadingView;
    PullToRefreshListView listView;
    private Button retryButton;
    private View rootView;
    BookRepository pagedSource;
    /**
     * Next page to fetch; InitialLoadTask resets it to 1, and each loaded page adds one.
     */
    int pageIndex = 1;
    WebImageView topLeftBanner;
    WebImageView topRightBanner;
    Context context;

    private int computeHeaderHeight() {
        // Integer division comes first: a short side of 1080 px gives 1080 / 24 = 45, so the
        // header is 315 px high.
        return 7 * (DeviceInfo.getScreenShortSide() / 24);
    }

    private void setupHeaderLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, computeHeaderHeight());
        bannerLayout.setPadding(sidePadding, 0, sidePadding, bottomPadding);
        bannerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Called off the UI thread by the tasks, with page numbers from 1; throwing the declared
     * exception counts as a failed load.
     */
    public abstract List fetchPage(BookRepository repository, int page) throws b;

    public abstract List fetchTopItems(ListRepository loader) throws b;

    @Override
    public void onLoadMore() {
        // A new task is made only when none exists or the last one has finished.
        if ((loadMoreTask == null) || (loadMoreTask.getStatus() == AsyncTask.Status.FINISHED))
            loadMoreTask = new LoadMoreTask(this);
        TaskExecutor.execute(loadMoreTask, new Void[0]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_retry) {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            TaskExecutor.execute(new InitialLoadTask(this), new Void[0]);
        } else {
            // Any other click comes from a banner cover, whose tag InitialLoadTask set to a
            // BookItem.
            BookItem item = (BookItem) v.getTag();
            openBook(item.getBookId(), null, false);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The pull header shows when this refresh started, as an abbreviated date and time.
        String label = DateUtils.formatDateTime(getAppContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        emptyView.setVisibility(View.GONE);
        TaskExecutor.execute(new InitialLoadTask(this), new Void[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List positions count the header rows first, so with one header, position 1 is item 0.
        // The range check skips header and footer rows.
        int index = position - ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        if ((index >= 0) && (index < adapter.getItemCount())) {
            Book book = (Book) adapter.getItemAt(index);
            openBook(book.getId(), book.getKeyword(), book.isExpanded());
        }
    }

    private void openBook(long bookId, String keyword, boolean expanded) {
        MainActivity.showFragment(BookDetailFragment.newInstance(bookId, keyword, expanded));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and the first load are set up only on the first call; later calls reuse rootView
        // and keep the loaded list.
        if (rootView == null) {
            context = getAppContext();
            rootView = inflater.inflate(R.layout.fragment_refresh_list, container, false);
            headerView = inflater.inflate(R.layout.header_refresh_list, null);
            emptyView = ((LinearLayout) rootView.findViewById(R.id.empty_view_container));
            topLeftBanner = ((WebImageView) headerView.findViewById(R.id.book_image_left));
            topLeftBanner.setDefaultImageResource(R.drawable.bg_empty_cover);
            topRightBanner = ((WebImageView) headerView.findViewById(R.id.book_image_right));
            topRightBanner.setDefaultImageResource(R.drawable.bg_empty_cover);
            bannerLayout = ((LinearLayout) headerView.findViewById(R.id.two_item_banner));
            setupHeaderLayout();
            listView = ((PullToRefreshListView) rootView.findViewById(R.id.book_list_view));
            ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
            adapter = new BookListAdapter(context);
            listView.setAdapter(adapter);
            listView.setOnRefreshListener(this);
            listView.setOnItemClickListener(this);
            loadingView = ((ProgressBar) rootView.findViewById(R.id.main_loading_view));
            retryButton = ((Button) emptyView.findViewById(R.id.button_retry));
            retryButton.setOnClickListener(this);
            pagedSource = new BookRepository();
            listSource = new ListRepository();
            TaskExecutor.execute(new InitialLoadTask(this), new Void[0]);
        }
        // A cached view may still be attached to its previous container, and a view can have only
        // one parent, so it is detached before being returned.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeAllViews();
        return rootView;
    }
}
