/*
 * Fetches suggestions for the typed keyword in the background and shows them in the input's
 * dropdown.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;

import java.util.List;

class SuggestTask extends AsyncTask {

    private String keyword;
    final SearchFragment outer;

    public SuggestTask(SearchFragment outer, String keyword) {
        this.outer = outer;
        this.keyword = keyword;
    }

    @Override
    protected void onPostExecute(Object result) {
        showSuggestions((List) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchSuggestions((Void[]) params);
    }

    protected void showSuggestions(List results) {
        // Suggestions that arrive after focus has left the input, for example after search moved
        // it to the result list, are dropped so the dropdown does not cover the results.
        if (outer.getActivity() != null && outer.searchInput.hasFocus()) {
            outer.showSuggestions(results);
        }
    }

    protected List fetchSuggestions(Void... params) {
        List list;
        try {
            list = outer.searchRepository.getSuggestions(keyword);
        } catch (org.geometerplus.zlibrary.a.k.b e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

}
