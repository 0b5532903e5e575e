package com.cynovia.reader.task;

/**
 * Content handed along with a chapter request; the page controllers send none.
 */
public class ChapterContent {
}
