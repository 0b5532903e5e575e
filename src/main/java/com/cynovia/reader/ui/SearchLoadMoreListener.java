/*
 * Asks for the next page of the current search when the result list wants more items, with only
 * one request running at a time.
 */
package com.cynovia.reader.ui;

import android.text.TextUtils;

import com.cynovia.reader.util.TaskExecutor;

class SearchLoadMoreListener implements com.cynovia.reader.adapter.LoadMoreListener {
    final SearchFragment outer;

    SearchLoadMoreListener(SearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(outer.keyword) && !outer.isSearching()) {
            outer.pagedSearchTask = new PagedSearchTask(outer, outer.keyword, outer.pageNumber);
            TaskExecutor.execute(outer.pagedSearchTask, new Void[0]);
            // Advanced right after scheduling: the first load-more after a search asks for page 2
            // and leaves 3.
            outer.pageNumber += 1;
        }
    }
}
