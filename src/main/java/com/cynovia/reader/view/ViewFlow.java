package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row of views shown one at a time, as CircleFlowIndicator counts them.
 */
public class ViewFlow extends FrameLayout {

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewsCount() {
        return getChildCount();
    }
}
