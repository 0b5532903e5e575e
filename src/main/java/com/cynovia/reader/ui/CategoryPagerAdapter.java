package com.cynovia.reader.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves pages from the list passed in by CategoryTabsFragment; the list is held by reference, not
 * copied.
 */
class CategoryPagerAdapter extends FragmentPagerAdapter {
	final CategoryTabsFragment fragment;

	private List fragments = null;

	public CategoryPagerAdapter(CategoryTabsFragment fragment, FragmentManager fm, List pages) {
		super(fm);
		this.fragment = fragment;
		fragments = pages;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment result = null;
		// A null or empty list yields a null page, matching a count of 0.
		if (this.fragments != null && this.fragments.size() != 0) {
			result = (Fragment) this.fragments.get(position);
		}
		return result;
	}

	@Override
	public int getCount() {
		// Pages added after setAdapter need notifyDataSetChanged before the pager sees them.
		return this.fragments == null ? 0 : this.fragments.size();
	}
}
