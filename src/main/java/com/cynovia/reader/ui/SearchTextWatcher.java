/*
 * Reacts to edits in the search input: non-empty text starts a suggestion request and empty text
 * returns to the hot words. It also swaps the clear button and the search icon and changes the
 * left padding to match.
 */
package com.cynovia.reader.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.util.UiUtil;

class SearchTextWatcher implements TextWatcher {
    final SearchFragment outer;
    SearchTextWatcher(SearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Text put in by picking a dropdown suggestion asks for no new suggestions, because the
        // item click starts the search itself.
        if (outer.searchInput.isPerformingCompletion()) {
            return;
        }
        // A false flag marks one change made by code, as HintClickListener makes; that change is
        // skipped once and the flag restored.
        if (!outer.suppressSuggest) {
            outer.suppressSuggest = true;
        } else {
            String keyword = s.toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                TaskExecutor.execute(new SuggestTask(outer, keyword), new Void[0]);
            } else {
                outer.recommendContainer.requestFocus();
                outer.recommendContainer.setVisibility(View.VISIBLE);
                outer.resultContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            outer.clearButton.setVisibility(View.VISIBLE);
            outer.searchIcon.setVisibility(View.GONE);
            outer.searchInput.setPadding(UiUtil.dpToPx(12.0F), UiUtil.dpToPx(8.0F), UiUtil.dpToPx(12.0F), UiUtil.dpToPx(8.0F));
        } else {
            outer.clearButton.setVisibility(View.GONE);
            outer.searchIcon.setVisibility(View.VISIBLE);
            // The wider 34dp left padding leaves room for the search icon, which is hidden while
            // the input has text.
            outer.searchInput.setPadding(UiUtil.dpToPx(34.0F), UiUtil.dpToPx(8.0F), UiUtil.dpToPx(12.0F), UiUtil.dpToPx(8.0F));
        }
    }

}
