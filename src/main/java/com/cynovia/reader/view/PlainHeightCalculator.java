/*
 * Returns the screen's long side minus title height, twice dpToPx(12), status bar height and the
 * window4 drawable's minimum height; neither the argument nor the layout is used.
 */
package com.cynovia.reader.view;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;
import com.cynovia.reader.util.DeviceInfo;
import com.cynovia.reader.util.UiUtil;

class PlainHeightCalculator implements HeightCalculator {

    final RecommendLayout layout;

    PlainHeightCalculator(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public int computeHeight(int height) {
        int titleHeight = ApplicationContextHolder.getContext().getResources()
                .getDimensionPixelSize(R.dimen.height_title);
        int marginHeight = UiUtil.dpToPx(12.0F) * 2;
        int searchBarHeight = ApplicationContextHolder.getContext().getResources()
                .getDrawable(R.drawable.window4).getMinimumHeight();
        int statusBarHeight = DeviceInfo.getStatusBarHeight();
        // Example: long side 1920, title 144, margins 2 x 36 = 72, status bar 75 and drawable 120
        // give 1920 - 144 - 72 - 75 - 120 = 1509.
        return DeviceInfo.getScreenLongSide() - titleHeight - marginHeight - statusBarHeight - searchBarHeight;
    }

}
