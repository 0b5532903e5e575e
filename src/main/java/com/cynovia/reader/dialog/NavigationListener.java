/*
 * Callback for NavigationDialog's previous and next buttons.
 */
package com.cynovia.reader.dialog;

public interface NavigationListener {
	void onPrevious();
	void onNext();
}
