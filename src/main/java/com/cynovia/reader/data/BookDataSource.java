package com.cynovia.reader.data;

/**
 * Serves the offline books, by book_id.
 */
class BookDataSource extends TableDataSource {
    BookDataSource() {
        super("books", "book_id");
    }
}
