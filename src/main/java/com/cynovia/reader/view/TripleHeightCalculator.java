package com.cynovia.reader.view;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;
import com.cynovia.reader.util.DeviceInfo;
import com.cynovia.reader.util.UiUtil;

class TripleHeightCalculator implements HeightCalculator {

    final RecommendLayout animation;

    TripleHeightCalculator(RecommendLayout animation) {
        this.animation = animation;
    }

    @Override
    public int computeHeight(int height) {
        int height0 = ApplicationContextHolder.getContext().getResources()
                .getDimensionPixelSize(R.dimen.height_title);
        int height1 = UiUtil.dpToPx(12.0F) * 2;
        int height2 = ApplicationContextHolder.getContext().getResources()
                .getDrawable(R.drawable.window4).getMinimumHeight();
        int height3 = DeviceInfo.getStatusBarHeight();
        return DeviceInfo.getScreenLongSide() - height0 - height1 - height3 - height2;
    }

}
