package com.cynovia.reader.view;

import android.view.View;

/**
 * Reads animation.clickListener at click time, so a listener assigned later is still used.
 */
class RecommendClickListener implements View.OnClickListener {

    final RecommendLayout animation;

    RecommendClickListener(RecommendLayout animation) {
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        animation.clickListener.onClick(v);
    }

}
