/*
 * Reading mode choices passed from PageModeDialog to its listener.
 */
package com.cynovia.reader.dialog;

public enum PageMode {
	Scrolling,
	Paging;
}
