package com.cynovia.reader.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header above a pulled list: what to do, or that it refreshes, and when it last did.
 */
public class LoadingLayout extends TextView {
    private CharSequence label = "";
    private CharSequence lastUpdatedLabel;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    void setLabel(int resId) {
        label = getContext().getText(resId);
        update();
    }

    public void setLastUpdatedLabel(CharSequence lastUpdated) {
        lastUpdatedLabel = lastUpdated;
        update();
    }

    private void update() {
        setText(TextUtils.isEmpty(lastUpdatedLabel) ? label : label + "\n" + lastUpdatedLabel);
    }
}
