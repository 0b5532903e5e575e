package com.cynovia.reader.view;

import android.view.View;

/**
 * Told when a ViewFlow scrolls and when it settles on another view.
 */
public interface ViewFlowListener {

    void onSwitched(View view, int position);

    void onScrolled(int offset, int limit, int width, int height);
}
