/*
 * Sorts pager child views: non-decor views come before decor views, and within each group lower
 * positions come first; e.g. a decor view at 0 sorts after a non-decor view at 4.
 */
package com.cynovia.reader.engine;

import android.view.View;

import java.util.Comparator;

class ViewOrderComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareViews((View) lhs, (View) rhs);
	}
	
	public int compareViews(View lhs, View rhs) {
		final SlidePager.LayoutParams lp = (SlidePager.LayoutParams) lhs.getLayoutParams();
        final SlidePager.LayoutParams rp = (SlidePager.LayoutParams) rhs.getLayoutParams();
        if (lp.isDecor != rp.isDecor) {
            return lp.isDecor ? 1 : -1;
        }
        return lp.position - rp.position;
	}
}
