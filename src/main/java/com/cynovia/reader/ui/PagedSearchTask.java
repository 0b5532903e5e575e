/*
 * Fetches one more page of search results in the background and adds it to the result list. It
 * hides the list footer when a page comes back short, empty or failed.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;

import java.util.List;

class PagedSearchTask extends AsyncTask {
    private int page;
    private String keyword;
    final SearchFragment outer;

    public PagedSearchTask(SearchFragment outer, String keyword, int page) {
        this.outer = outer;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResults((List) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPage((Void[]) params);
    }

    protected void showResults(List results) {
        // The fragment may have been detached while the fetch ran; in that case no view is
        // touched.
        if (outer.getActivity() == null) {
            return;
        }
        if (results == null) {
            outer.resultAdapter.hideFooter();
            return;
        } else if (results.isEmpty()) {
            outer.resultAdapter.hideFooter();
        } else {
            // Pages hold up to 30 books, so a shorter page is the last one.
            if (results.size() < 30) {
                outer.resultAdapter.hideFooter();
            }
            outer.resultAdapter.addItems(results);
        }
    }

    protected List fetchPage(Void... params) {
        List list;
        try {
            list = outer.searchRepository.searchBooks(keyword, page);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
