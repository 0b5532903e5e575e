package com.cynovia.reader.data;

/**
 * Serves the read records shown on the shelf page, by book_id.
 */
class ShelfDataSource extends TableDataSource {
    ShelfDataSource() {
        super("read_records", "book_id");
    }
}
