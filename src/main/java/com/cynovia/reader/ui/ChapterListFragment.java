/*
 * Shows a book's table of contents as a list of chapters that loads page by page; tapping a
 * chapter opens the reader at that chapter. The adapter's load-more listener calls loadChapters,
 * which starts a ChapterListTask, and ChapterLoadCallback appends each page and advances
 * pageNumber. A book id of 0 loads nothing and shows a prompt instead. The header's return button
 * goes back through the main activity's navigator.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.ChapterListAdapter;
import com.cynovia.reader.adapter.LoadMoreListener;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.task.ChapterListTask;
import com.cynovia.reader.util.TaskExecutor;

public class ChapterListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	private long bookId;
	private View rootView;
	private TextView emptyView;
	private TextView titleView;
	private ListView listView;
	ChapterListAdapter chapterAdapter;
	private ViewGroup listContainer;
	private ChapterListTask loadTask;
	/**
	 * Next page to request; the callback increments it after each page that has chapters.
	 */
	int pageNumber = 1;
	private LoadMoreListener adapterListener = new ChapterLoadMoreListener(this);

	public static ChapterListFragment newInstance(long bookId) {
		ChapterListFragment fragment = new ChapterListFragment();
		Bundle getArguments = new Bundle();
		getArguments.putLong("book_id", bookId);
		fragment.setArguments(getArguments);
		return fragment;
	}

	private void readArguments() {
		Bundle getArguments = getArguments();
		if (null != getArguments) {
			bookId = getArguments.getLong("book_id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments are read on every call, while the view is built only the first time and reused
		// afterwards.
		readArguments();
		context = getAppContext();
		if (null == rootView) {
			// Inflated against the container for layout parameters but not attached to it.
			rootView = inflater.inflate(R.layout.fragment_book_detail2,	container, false);
			setupHeader();
			listView = (ListView) rootView.findViewById(R.id.chapter_list);
			emptyView = (TextView) rootView.findViewById(R.id.history_panel_empty);
			chapterAdapter = new ChapterListAdapter(context);
			// The list shows this view whenever the adapter is empty; loadChapters may change its
			// text.
			listView.setEmptyView(emptyView);
			listView.setOnItemClickListener(this);
			chapterAdapter.setLoadMoreListener(adapterListener);
			listView.setAdapter(chapterAdapter);
		}
		// A reused view is detached by clearing its old parent, which removes every child of that
		// parent, not only this view.
		if ((rootView.getParent() != null)) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// Taps are ignored until a page has loaded and when no chapter is found at the position.
		if (chapterAdapter.getChapters() != null) {
			TocEntry chapter = chapterAdapter.getChapters().getChapter(position);
			if (chapter != null) {
				ReaderActivity.open(context, bookId, chapter.getId());
			}
		}
	}

	final void loadChapters() {
		// With no book, the list stays empty and a prompt is shown instead of loading.
		if (bookId == 0) {
			chapterAdapter.hideFooter();
			emptyView.setText(getString(R.string.book_fragment_null_prompt));
		} else {
			// Only one task at a time: calls made while the last task is pending or running are
			// dropped.
			if (null == loadTask || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
				loadTask = new ChapterListTask(bookId, pageNumber,new ChapterLoadCallback(this));
				TaskExecutor.execute(loadTask, new Void[0]);
			}
		}
	}

	private void setupHeader() {
		listContainer = (ViewGroup) rootView.findViewById(R.id.list_container);
		titleView = (TextView) listContainer.findViewById(R.id.book_detail_title);
		titleView.setText(R.string.browse_fragment_title);
		listContainer.findViewById(R.id.book_detail_return).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.book_detail_return:
			getMainActivity().getNavigator().goBack();
			break;
		}		
	}

}
