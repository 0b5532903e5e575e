/*
 * Scroll direction choices passed from PageModeDialog to its listener.
 */
package com.cynovia.reader.dialog;

public enum Direction {
	Horizontal,
	Vertical;
}
