package com.cynovia.reader.view;

import android.view.View;

/**
 * Reads layout.clickListener at click time, so a listener assigned later is still used.
 */
class RecommendClickListener implements View.OnClickListener {

    final RecommendLayout layout;

    RecommendClickListener(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.clickListener.onClick(v);
    }

}
