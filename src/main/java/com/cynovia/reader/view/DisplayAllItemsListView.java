/*
 * A ListView that swaps out the height spec it is given before measuring, so that it sizes itself
 * to all of its items instead of the parent's limit.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 此ListView中每个Item的高度都能正确的显示
 * 
 */
public class DisplayAllItemsListView extends ListView {

	public DisplayAllItemsListView(Context context) {
		this(context, null);
	}

	public DisplayAllItemsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST 模式加上极大的尺寸，让ListView展开全部item
		heightMeasureSpec = -1073741825;
		// The width spec passes through unchanged; only the height spec is replaced.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
