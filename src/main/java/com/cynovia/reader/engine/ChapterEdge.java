/*
 * Marks a page as holding the first or the last chapter.
 */
package com.cynovia.reader.engine;

public enum ChapterEdge{
	/** 
	 * 第一章 
	 * */
	FistChapter, 
	/** 
	 * 最后一章 
	 * */
	LastChapter
}
