/*
 * Shows the bookshelf as a list whose header holds a gallery of reading-history records and two
 * buttons that switch between a grid and a list of shelved books. reloadItems reads the shelf
 * cursor into Book objects and runs on each view creation, on each mode switch and whenever the
 * cursor's observer fires. The display mode is stored in AppSettings. Each adapter is created once
 * and refilled with the latest list on later reloads. Both cursors are closed in onDestroy.
 */
package com.cynovia.reader.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynovia.reader.R;
import com.cynovia.reader.adapter.BookCursorAdapter;
import com.cynovia.reader.adapter.BookGridAdapter;
import com.cynovia.reader.adapter.ShelfListAdapter;
import com.cynovia.reader.adapter.GridAdapter;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.data.ReadRecordDao;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Shelf cursor the observer is registered on; each reload replaces it.
	 */
	private Cursor cursor;
	private View rootView;
	private Context context;
	private List items;
	private View headerView;
	private ListView listView;
	private ImageView shelfButton;
	private ImageView historyButton;
	private BookStore shelfStore;
	private ReadRecordDao historyStore;
	/**
	 * Opened once for the gallery and closed in onDestroy.
	 */
	private Cursor historyCursor;
	private GridAdapter shelfAdapter;
	private GridAdapter historyAdapter;
	/**
	 * The Handler is bound to the looper of the thread that constructs the fragment, so onChange
	 * runs there.
	 */
	private ContentObserver cursorObserver = new CursorChangeObserver(this, new Handler());
	
	public static HistoryFragment newInstance() {
		return new HistoryFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null == rootView) {
			context = getAppContext();
			rootView = inflater.inflate(R.layout.fragment_shelf, container,	false);
			listView = (ListView) rootView.findViewById(R.id.book_list);
			headerView = inflater.inflate(R.layout.history_header, null);
			listView.addHeaderView(headerView);
			shelfButton = (ImageView) headerView.findViewById(R.id.shelf_view_switcher);
			historyButton = (ImageView) headerView.findViewById(R.id.history_view_switcher);
			shelfButton.setOnClickListener(this);
			historyButton.setOnClickListener(this);
			shelfStore = new BookStore();
			setupGallery();
		}
		// Runs even when the cached view is reused, so returning to the fragment picks up shelf
		// changes.
		reloadItems();
		if ((rootView.getParent() != null)) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

	final void reloadItems() {
		// Each reload builds a new list and registers the observer on a new cursor; closing the
		// previous cursor drops the observer from it.
		items = new ArrayList();
		if (null != cursor) {
			cursor.close();
		}
		cursor = shelfStore.getAllBooks();
		cursor.registerContentObserver(cursorObserver);
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			Book book = new Book();
			// These reads depend on the column order of the getAllBooks result; changing that
			// query means changing these indexes.
			book.setId(cursor.getLong(1));
			book.setName(cursor.getString(2));
			book.setCoverUrl(cursor.getString(3));
			book.setLatestChapter(cursor.getString(6));
			book.setAuthor(cursor.getString(4));
			book.setDate(cursor.getString(5));
			book.setUpdateFlag(cursor.getLong(10));
			items.add(book);
		}
		// An empty Book is added after the real ones, so the list always holds at least one item.
		items.add(new Book());
		// Mode 0 shows the grid; any other value shows the list.
		if (AppSettings.getInstance().getDisplayMode() == 0) {
			showShelfList();
		} else {
			showHistoryList();
		}
	}
	
	private void setupGallery() {
		historyStore = new ReadRecordDao();
		historyCursor = historyStore.getAllRecords();
		BookCursorAdapter adapter = new BookCursorAdapter(context, historyCursor, true);
		Gallery gallery = (Gallery) headerView.findViewById(R.id.history_panel);
		gallery.setSpacing(50);
		gallery.setFadingEdgeLength(0);
		gallery.setGravity(Gravity.CENTER_VERTICAL);
		gallery.setAdapter(adapter);
		gallery.setSelection(0);
		// The gallery shows this view when there are no history records.
		gallery.setEmptyView(headerView.findViewById(R.id.history_panel_empty));
		gallery.setCallbackDuringFling(false);
		// One listener handles both taps and long presses on history items.
		HistoryItemListener itemListener = new HistoryItemListener(context);
		gallery.setOnItemClickListener(itemListener);
		gallery.setOnItemLongClickListener(itemListener);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.shelf_view_switcher:
			// The mode is saved before the reload, because reloadItems reads it back to choose the
			// view.
			AppSettings.getInstance().setDisplayMode(0);
			reloadItems();
			break;
		case R.id.history_view_switcher:
			AppSettings.getInstance().setDisplayMode(1);
			reloadItems();
			break;
		}
	}

	private void showShelfList() {
		// The first call builds the adapter from the list; later calls replace its items in place.
		if (null == shelfAdapter) {
			shelfAdapter = new BookGridAdapter(context, items);
		} else {
			shelfAdapter.clearItems();
			shelfAdapter.setItems(items);
			shelfAdapter.notifyDataSetChanged();
		}
		// An empty BitmapDrawable draws nothing, so grid rows are separated by 14-pixel gaps.
		listView.setDivider(new BitmapDrawable());
		listView.setDividerHeight(14);
		listView.setAdapter(shelfAdapter);
		// The button for the mode on screen is disabled and the other is enabled.
		historyButton.setEnabled(true);
		shelfButton.setEnabled(false);
	}

	private void showHistoryList() {
		if (null == historyAdapter) {
			historyAdapter = new ShelfListAdapter(context, items);
		} else {
			historyAdapter.clearItems();
			historyAdapter.setItems(items);
			historyAdapter.notifyDataSetChanged();
		}
		listView.setDivider(getResources().getDrawable(R.drawable.book_index_divider));
		listView.setAdapter(historyAdapter);
		historyButton.setEnabled(false);
		shelfButton.setEnabled(true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The observer is unregistered from the last shelf cursor before that cursor is closed.
		if (null != cursor && null != cursorObserver) {
			cursor.unregisterContentObserver(cursorObserver);
			cursor.close();
		}
		if (null != historyCursor) {
			historyCursor.close();
		}
	}
}
