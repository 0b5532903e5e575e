/*
 * Keeps tab highlights in step with the category ViewPager. Scroll callbacks are ignored, and
 * selecting a page reports the tab and selects only the tab at that index.
 */
package com.cynovia.reader.ui;

import android.support.v4.view.ViewPager;

public class CategoryPageListener implements ViewPager.OnPageChangeListener {
	final CategoryTabsFragment fragment;

	public CategoryPageListener(CategoryTabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}


	@Override
	public void onPageSelected(int index) {
		
		fragment.trackTab(index);
		
		// Each tab is cleared, then the one at index is set, so one tab stays selected.
		for (int i = 0; i < fragment.tabs.length; i++) {
			fragment.tabs[i].setSelected(false);
			if (i == index) {
				fragment.tabs[i].setSelected(true);
			}
		}

	}
}
