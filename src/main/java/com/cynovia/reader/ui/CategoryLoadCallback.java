/*
 * Handles each page result from the load task by editing the fragment's fields directly. A page
 * with books advances pageNumber and appends the books not already on the shelf. An empty page
 * ends paging by hiding the footer.
 */
package com.cynovia.reader.ui;

import android.view.View;

import com.cynovia.reader.model.Book;
import com.cynovia.reader.task.ListCallback;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a loaded page to CategoryBookListFragment's list, footer and empty view.
 */
class CategoryLoadCallback implements ListCallback {

	final CategoryBookListFragment fragment;

	CategoryLoadCallback(CategoryBookListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onLoaded(List items) {
		// During a pull-to-refresh, the old items stay listed until this point and are cleared
		// just before the new page is added.
		if (fragment.listView.isRefreshing()) {
			fragment.listView.onRefreshComplete();
			fragment.bookAdapter.clearItems();
		}
		if (items.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.pageNumber++;
			for (@SuppressWarnings("unchecked")
			Iterator<Book> iterator = items.iterator(); iterator.hasNext();) {
				Book book = (Book) iterator.next();
				// Books found in shelfStore are skipped, but they still count toward advancing
				// the page.
				if (!fragment.shelfStore.hasBook(book.getId())) {
					fragment.bookAdapter.addItem(book);
				}
			}
		} else {
			// No more pages: the footer goes, and the empty view appears only if nothing has been
			// listed.
			fragment.bookAdapter.hideFooter();
			if (fragment.bookAdapter.getItemCount() == 0) {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onEmpty() {
		// During a refresh this only stops the indicator, leaving the items and footer as they
		// are; otherwise the empty view appears only while pageNumber is still 1.
		if (fragment.listView.isRefreshing()) {
			fragment.listView.onRefreshComplete();
		} else {
			fragment.bookAdapter.hideFooter();
			if (fragment.pageNumber <= 1) {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

}
