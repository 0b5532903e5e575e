/*
 * Loads the home screen's two banner books and its hot data in the background, then fills the
 * owner HomeFragment's views with them. A failure leaves existing content in place. Otherwise the
 * hot, strong and first six selling items go to their own views, and the remaining selling items
 * replace the grid.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynovia.reader.model.BookItem;
import com.cynovia.reader.model.HotListData;

import java.util.ArrayList;
import java.util.List;

public class HotListLoadTask extends AsyncTask<Void, Void, HotListData> {
    /**
     * Written on the worker thread and read on the UI thread afterwards; AsyncTask makes writes in
     * doInBackground visible to onPostExecute.
     */
    private boolean loadFailed = false;
    private List bannerList;
    final HomeFragment owner;

    public HotListLoadTask(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    protected HotListData doInBackground(Void[] params) {
        return loadHotData(params);
    }

    @Override
    protected void onPostExecute(HotListData data) {
        showHotData(data);
    }

    protected HotListData loadHotData(Void[] params) {
        HotListData hotData = null;
        bannerList = null;
        try {
            // Banners are fetched before the hot data. If the second call fails, the banners may
            // already be loaded but are still dropped, because loadFailed skips the drawing
            // branch.
            bannerList = owner.hotListApi.loadTopList(1);
            hotData = owner.hotListApi.fetchHotList("hot");
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            loadFailed = true;
        }
        return hotData;
    }

    protected void showHotData(HotListData data) {
        owner.loadingView.setVisibility(View.GONE);
        if (owner.refreshView.isRefreshing())
            owner.refreshView.onRefreshComplete();
        // Any caught failure also leaves data null. The empty view appears on failure only when
        // the grid holds no items; a filled grid stays as it is.
        if (loadFailed) {
            if (owner.gridAdapter.getCount() == 0)
                owner.emptyView.setVisibility(View.VISIBLE);
        } else if (data == null) {
            owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Both covers need two items; with fewer, the banner layout keeps its current
            // visibility.
            if ((bannerList != null) && (bannerList.size() >= 2)) {
                owner.bannerLayout.setVisibility(View.VISIBLE);
                owner.leftBanner.setImageUrl(((BookItem) bannerList.get(0)).getCoverUrl());
                owner.leftBanner.setTag(bannerList.get(0));
                owner.leftBanner.setOnClickListener(owner);
                owner.rightBanner.setImageUrl(((BookItem) bannerList.get(1)).getCoverUrl());
                owner.rightBanner.setTag(bannerList.get(1));
                owner.rightBanner.setOnClickListener(owner);
            }
            owner.hotListView.setOnClickListener(owner.tagClickListener);
            owner.hotListView.setHotList(data.getHotList());
            owner.strongListView.setOnClickListener(owner.tagClickListener);
            owner.strongListView.setStrongList(data.getStrongList());
            List sellingList = data.getSellingList();
            List topSelling = new ArrayList();
            // Example: twelve selling items put items 0–5 in the selling strip and 6–11 in the
            // grid. Six or fewer leave the strip empty and put all of them in the grid.
            if (sellingList.size() > 6) {
                topSelling = sellingList.subList(0, 6);
                sellingList = sellingList.subList(6, sellingList.size());
            }
            owner.sellingListView.setOnClickListener(owner.tagClickListener);
            owner.sellingListView.setSellingList(topSelling);
            owner.gridAdapter.clearItems();
            owner.gridAdapter.addItems(sellingList);
        }
    }
}
