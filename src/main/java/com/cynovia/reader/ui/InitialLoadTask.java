/*
 * Performs the first or refreshed load for a BaseRefreshListFragment. In the background it resets
 * the owner's paging and fetches the banner items and page 1; then, on the UI thread, it decides
 * between the empty view, the banners and a replaced list.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynovia.reader.model.BookItem;

import java.util.List;

class InitialLoadTask extends AsyncTask<Void, Void, List> {
    private boolean loadFailed = false;
    final BaseRefreshListFragment owner;

    public InitialLoadTask(BaseRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List doInBackground(Void[] params) {
        return fetchData(params);
    }

    @Override
    protected void onPostExecute(List result) {
        showData(result);
    }

    protected List fetchData(Void[] params) {
        List page = null;
        owner.items = null;
        // Restarts paging so that a refresh loads page 1 again.
        owner.pageIndex = 1;
        try {
            owner.items = owner.fetchTopItems(owner.listSource);
            page = owner.fetchPage(owner.pagedSource, owner.pageIndex);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            loadFailed = true;
        }
        return page;
    }

    protected void showData(List page) {
        owner.loadingView.setVisibility(View.GONE);
        if (owner.listView.isRefreshing())
            owner.listView.onRefreshComplete();
        // The empty view appears only when there is nothing to show; a failure or an empty page
        // over an already filled list keeps the old rows.
        if ((loadFailed) && (owner.adapter.getCount() == 0)) {
            owner.emptyView.setVisibility(View.VISIBLE);
        } else if ((page != null) && (page.isEmpty()) && (owner.adapter.getCount() == 0)) {
            owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            // items may be set even on failure, when only the page fetch threw, so the banners can
            // still be drawn here.
            if ((owner.items != null) && (owner.items.size() >= 2)) {
                owner.bannerLayout.setVisibility(View.VISIBLE);
                owner.topLeftBanner.setImageUrl(((BookItem) owner.items.get(0)).getCoverUrl());
                owner.topLeftBanner.setTag(owner.items.get(0));
                owner.topLeftBanner.setOnClickListener(owner);
                owner.topRightBanner.setImageUrl(((BookItem) owner.items.get(1)).getCoverUrl());
                owner.topRightBanner.setTag(owner.items.get(1));
                owner.topRightBanner.setOnClickListener(owner);
            }
            // The list is replaced only by a non-empty page. Loading page 1 leaves pageIndex at 2
            // and only then turns on load-more.
            if ((page != null) && (!page.isEmpty())) {
                owner.adapter.clearItems();
                owner.adapter.addItems(page);
                owner.adapter.setLoadMoreListener(owner);
                owner.pageIndex += 1;
            }
        }
    }
}
