/*
 * Turns NavigationDialog's previous and next buttons into goPrevious and goNext calls on the
 * reader activity.
 */
package com.cynovia.reader.dialog;

class ReaderMenuNavigationListener implements NavigationListener {
	final ReaderMenuDialog dialog;
	
	ReaderMenuNavigationListener(ReaderMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPrevious() {
		dialog.reader.goPrevious();
	}

	@Override
	public void onNext() {
		dialog.reader.goNext();
	}
	
}
