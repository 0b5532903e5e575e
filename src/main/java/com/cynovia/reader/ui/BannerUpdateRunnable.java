/*
 * Shows the next banner slide on the UI thread. It picks the title and drawable at the same
 * cycling index from the activity's lists, reveals the start button and title, and fades the image
 * in.
 */
package com.cynovia.reader.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cynovia.reader.model.BannerItem;

class BannerUpdateRunnable implements Runnable {
    final BannerTimerTask task;

    BannerUpdateRunnable(BannerTimerTask owner) {
        task = owner;
    }

    @Override
    public void run() {
        // Does nothing until bannerList is set.
        if (task.activity.bannerList != null) {
            // Only indices valid in both lists are used, so a drawable list that is still filling
            // up limits the cycle.
            int minSize;
            if (task.activity.slideDrawables.size() < task.activity.bannerList.size()) {
                minSize = task.activity.slideDrawables.size();
            } else {
                minSize = task.activity.bannerList.size();
            }

            if (minSize != 0) {
                // Post-increment, then wrap: with slideIndex 7 and three usable slides, slide 1 is
                // shown and slideIndex becomes 8.
                int index = task.activity.slideIndex++ % minSize;
                task.activity.titleView.setText(((BannerItem) task.activity.bannerList.get(index)).getTitle());
                task.activity.slideImage1.setImageDrawable((Drawable) task.activity.slideDrawables.get(index));
                // The reveal runs while the start button is still GONE, which the first shown
                // slide changes.
                if (task.activity.startButton.getVisibility() == View.GONE) {
                    task.activity.startButton.setVisibility(View.VISIBLE);
                    task.activity.titleView.setVisibility(View.VISIBLE);
                    task.activity.slideImage3.setVisibility(View.GONE);
                }

                // Fades from 20% to full opacity over one second.
                Animation fadeIn = new AlphaAnimation(0.2F, 1.0F);
                fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeIn.setDuration(1000L);
                task.activity.slideImage1.startAnimation(fadeIn);
            }
        }
    }
}
