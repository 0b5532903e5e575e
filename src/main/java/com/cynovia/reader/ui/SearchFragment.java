/*
 * Drives a book search screen with two states: a page of recommended hot words, and a list of
 * search results. Typing asks for suggestions through SearchTextWatcher and SuggestTask. A keyword
 * submitted from the keyboard, the search button, a suggestion or a hot word goes to search, which
 * runs SearchTask for page 1; SearchLoadMoreListener then runs PagedSearchTask for later pages.
 * Hot words are loaded on a plain thread by RecommendLoader and shown in pages of seven by
 * RecommendUpdater. The helper classes read and write this fragment's package-private fields
 * directly, so those fields are state shared among them.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.BookListAdapter;
import com.cynovia.reader.adapter.SuggestionAdapter;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.view.RecommendLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListRepository recommendRepository;
    BookRepository searchRepository;
    private LayoutInflater inflater;
    View searchIcon;
    AutoCompleteTextView searchInput;
    View clearButton;
    private View yoyoButton;
    private ListView resultList;

    TextView emptyText;
    ViewGroup resultContainer;
    ViewGroup recommendContainer;

    BookListAdapter resultAdapter;
    private SuggestionAdapter suggestAdapter;
    private RecommendLayout recommendLayout;

    /**
     * Index of the next hot-word page to show; pageCount is how many pages of seven the hot words
     * fill.
     */
    int currentPage;
    int pageCount;

    /**
     * All hot words loaded so far; recommendList holds only the result of the latest load, or null
     * after a failure.
     */
    List hotWords;
    List recommendList;

    private View rootView;
    Context context;

    PagedSearchTask pagedSearchTask;
    /**
     * Non-null while a hot-word load runs, which stops startRecommendLoad from starting a second
     * one.
     */
    Thread loadThread;
    /**
     * Keyword of the last search, reused by load-more for later pages.
     */
    String keyword;

    public static SearchFragment newInstance() {
        SearchFragment instance = new SearchFragment();
        return instance;
    }

    /**
     * Next page for load-more; SearchTask fetches page 1, so this restarts at 2 on each search.
     */
    int pageNumber = 2;
    /**
     * When false, the text watcher skips suggestions for one text change and then sets it back to
     * true.
     */
    boolean suppressSuggest = true;

    private View.OnClickListener recommendClickListener = new HintClickListener(this);

    private AdapterView.OnItemClickListener suggestClickListener = new SuggestItemClickListener(this);

    SearchLoadMoreListener loadMoreListener = new SearchLoadMoreListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        context = getAppContext();
        // The view and its state are built only once; later calls reuse the cached view, so
        // results and hot words are kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            searchRepository = new BookRepository();
            recommendRepository = new ListRepository();
            hotWords = new ArrayList();
            searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.input);
            searchInput.setDropDownBackgroundResource(R.drawable.search_dropdown);
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
            // make search suggestion dialog not show
            searchInput.setThreshold(Integer.MAX_VALUE);
            searchInput.setOnItemClickListener(suggestClickListener);
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
            clearButton = rootView.findViewById(R.id.clear);
            searchIcon = rootView.findViewById(R.id.search_icon);
            clearButton.setOnClickListener(this);
            rootView.findViewById(R.id.search).setOnClickListener(this);
            resultList = (ListView) rootView.findViewById(R.id.result_list);
            resultList.setOnItemClickListener(this);
            emptyText = (TextView) rootView.findViewById(R.id.empty_text);
            resultList.setEmptyView(emptyText);
            resultAdapter = new BookListAdapter(context);
            resultList.setAdapter(resultAdapter);
            resultContainer = (ViewGroup) rootView.findViewById(R.id.suggest_container);
            resultContainer.setVisibility(View.GONE);

            recommendContainer = (ViewGroup) rootView.findViewById(R.id.result_container);
            yoyoButton = rootView.findViewById(R.id.yoyo_button);
            yoyoButton.setOnClickListener(this);
            recommendLayout = (RecommendLayout) rootView.findViewById(R.id.recommend_layout);
            startRecommendLoad();
        }
        // A reused view may still be attached to its earlier parent, and a view can't be added to
        // a second parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeAllViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        recommendLayout.setChildOnClickListener(recommendClickListener);
    }

    /**
     * An empty keyword does nothing. Otherwise it swaps the visible containers, resets load-more
     * paging and starts a fresh search from page 1.
     */
    void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        } else {
            resultContainer.setVisibility(View.VISIBLE);
            recommendContainer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Moving focus off the input also makes SuggestTask drop any suggestions that arrive
            // late.
            resultList.requestFocus();
            this.keyword = keyword;
            hideKeyboard();
            pageNumber = 2;
            TaskExecutor.execute(new SearchTask(this, keyword, 1), new Void[0]);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, final int position,
                            long id) {
        switch (parent.getId()) {
            case R.id.result_list:
                // The bound check skips positions past the loaded books.
                if (position >= 0 && position < resultAdapter.getItemCount()) {
                    Book book = (Book) resultAdapter.getItemAt(position);
                    openSearchResult(book.getId(), book.getName(), book.isFinished());
                }
                break;
        }
    }

    private void openSearchResult(long id, String name, boolean isOver) {
        BookDetailFragment fragment = BookDetailFragment.newInstance(id, name, isOver);
        MainActivity.showFragment(fragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing the text also makes the text watcher show the hot words again, unless a
                // suggestion skip is pending.
                searchInput.setText("");
                break;
            case R.id.search:
                search(searchInput.getText().toString().trim());
                break;
            case R.id.yoyo_button:
                MobclickAgent.onEvent(getAppContext(), "searchYoyoClick");
                // Shows the next page of hot words, or starts a load if none are loaded yet.
                refreshRecommend();
                break;
            default:
                break;
        }
    }

    final void refreshRecommend() {
        List list = nextRecommendPage();
        if (list != null) {
            recommendLayout.setWords(list);
        }
    }

    private List nextRecommendPage() {
        List subList = null;
        // With no words yet, a load is started and null is returned; the page appears when
        // RecommendUpdater calls refreshRecommend.
        if (isSuggestionEmpty()) { // don't have init data
            startRecommendLoad();
        } else {
            // Wraps to the first page after the last one.
            if (currentPage == pageCount) {
                currentPage = 0;
            }
            if (pageCount > 1) {
                int startIndex = 0;
                // The last page is taken as the final seven words, so it is always full: with 40
                // words, page 5 starts at 33 and overlaps page 4.
                if (currentPage == pageCount - 1) {
                    startIndex = hotWords.size() - 7;
                } else {
                    startIndex = 7 * currentPage;
                }
                currentPage += 1;
                // A pageCount above 1 means there are at least eight words, so startIndex + 7
                // stays within the list.
                subList = hotWords.subList(startIndex, startIndex + 7);
            } else {
                // Seven words or fewer fit on one page and are shown whole.
                subList = hotWords;
            }
        }
        return subList;
    }

    private boolean isSuggestionEmpty() {
        return hotWords == null || hotWords.isEmpty();
    }

    /**
     * Shows nothing when results is null, as after a failed fetch, or when the fragment is
     * detached.
     */
    void showSuggestions(List results) {
        if (results == null || getActivity() == null) {
            return;
        }
        suggestAdapter = new SuggestionAdapter(context, results);
        searchInput.setAdapter(suggestAdapter);
        // The threshold set in onCreateView keeps the dropdown from opening by itself, so it is
        // opened here.
        searchInput.showDropDown();
    }

    /**
     * Only the load-more task counts here; the first-page SearchTask is not stored.
     */
    public boolean isSearching() {
        return pagedSearchTask != null && pagedSearchTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    private void startRecommendLoad() {
        if (loadThread == null) {
            loadThread = new Thread(recommendLoadRunnable);
            loadThread.start();
        }
    }

    private Runnable recommendLoadRunnable = new RecommendLoader(this);

    Runnable recommendUpdateRunnable = new RecommendUpdater(this);

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Returns true when back was used to leave the results and return to the hot words, and false
     * to let the caller handle it.
     */
    public boolean handleBack(int keyCode, KeyEvent event) {
        if (recommendContainer.getVisibility() == View.GONE) {
            searchInput.setText("");
            recommendContainer.requestFocus();
            recommendContainer.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }
}
