package com.cynovia.reader.model;

/**
 * A book's bookmarks; none are kept yet.
 */
public class BookExtra {
}
