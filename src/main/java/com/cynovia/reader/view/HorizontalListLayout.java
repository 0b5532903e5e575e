package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every view of its adapter side by side in equal shares of its width, and builds them
 * again when the adapter's data change.
 */
public class HorizontalListLayout extends LinearLayout {

	private ListAdapter adapter;

	private HorizontalLayoutObserver observer = new HorizontalLayoutObserver(this);

	public HorizontalListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		reset();
		setupChildren();
	}

	void reset() {
		removeAllViews();
	}

	void setupChildren() {
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
