/*
 * Runs a fresh search for one page in the background and clears the result list first. It then
 * fills the list and either turns on load-more or hides the footer.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;

import com.cynovia.reader.R;

import java.util.List;

class SearchTask extends AsyncTask {
    private int page;
    private String keyword;
    final SearchFragment outer;

    public SearchTask(SearchFragment outer, String keyword, int page) {
        this.outer = outer;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        outer.resultAdapter.hideFooter();
        outer.resultAdapter.clearItems();
    }

    @Override
    protected void onPostExecute(Object result) {
        showResults((List) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return  fetchResults((Void[]) params);
    }

    protected List fetchResults(Void... params) {
        List list;
        try {
            list = outer.searchRepository.searchBooks(keyword, page);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    protected void showResults(List results) {
        if (outer.getActivity() == null) {
            return;
        }
        if (results == null) {
            // The list stays empty, so its empty view shows this failure text.
            outer.emptyText.setText(outer.context.getResources().getString(R.string.pull_to_refresh_failed));
            return;
        } else if (results.isEmpty()) {
            outer.emptyText.setText(outer.context.getResources().getString(R.string.empty_result_tip));
        } else {
            // A full page of 30 may be followed by more, so load-more is turned on; any shorter
            // page is the last one.
            if (results.size() == 30) {
                outer.resultAdapter.setLoadMoreListener(outer.loadMoreListener);
            } else {
                outer.resultAdapter.hideFooter();
            }
            outer.resultAdapter.addItems(results);
        }
    }

}
