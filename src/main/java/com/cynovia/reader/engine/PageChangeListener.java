package com.cynovia.reader.engine;

/**
 * Receives page selection and scroll progress from the pager.
 */
public interface PageChangeListener {
	
	void onPageSelected(int index);
	
	void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);
	
}
