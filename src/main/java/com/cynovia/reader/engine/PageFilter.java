/*
 * Decides by page index whether a page is accepted.
 */
package com.cynovia.reader.engine;

public interface PageFilter {
	
	public boolean accept(int index);

}
