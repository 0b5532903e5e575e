package com.cynovia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every view of its adapter side by side, sharing out the width they leave free, and
 * scrolls sideways when they need more; it builds them again when the adapter's data change.
 */
public class HorizontalListLayout extends HorizontalScrollView {

	private LinearLayout row;

	private ListAdapter adapter;

	private HorizontalLayoutObserver observer = new HorizontalLayoutObserver(this);

	private int selection;

	public HorizontalListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		addView(row);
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

	/**
	 * Scrolls so that the view at this position shows, once the row is laid out.
	 */
	public void setSelection(int position) {
		selection = position;
		requestLayout();
	}

	void reset() {
		row.removeAllViews();
	}

	void setupChildren() {
		for (int i = 0; i < adapter.getCount(); i++) {
			row.addView(adapter.getView(i, null, row),
					new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (selection < row.getChildCount()) {
			scrollTo(Math.max(0, row.getChildAt(selection).getRight() - getWidth()), 0);
		}
	}
}
