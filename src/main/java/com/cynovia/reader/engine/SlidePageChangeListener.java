/*
 * Reacts to pager selection by notifying the adapter, then either requesting the chapter or
 * passing the book's already loaded page to the page listener.
 */
package com.cynovia.reader.engine;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

class SlidePageChangeListener implements PageChangeListener {

	final SlidePageController controller;

	SlidePageChangeListener(SlidePageController controller) {
		this.controller = controller;
	}

	@Override
	public void onPageSelected(int index) {
		// Nothing happens, not even the adapter notification, until both a page listener and a
		// book are set.
		if (controller.pageListener != null && controller.book != null) {
			ZLAndroidWidget widget = controller.adapter.getWidget(index);
			controller.adapter.notifyPageSelected(index);
			// A missing widget always triggers a request; otherwise the result of g() picks
			// request or reuse.
			if (widget == null || widget.g()) {
				controller.adapter.requestChapter(index);
			} else {
				controller.pageListener.onPageUpdated(index, controller.book.getPage(index));
			}
			
			controller.pageListener.onPageShown(index);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}
}
