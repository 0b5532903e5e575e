package com.cynovia.reader.engine;

/**
 * Receives page selection, scroll progress and scroll state changes from the pager.
 */
public interface PageChangeListener {
	
	void onPageSelected(int index);
	
	void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);
	
	void onPageScrollStateChanged(int state);
	
}
