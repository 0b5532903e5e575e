package com.cynovia.reader.data;

/**
 * Serves the read records shown on the shelf page, by book_id.
 */
class ReadRecordDataSource extends TableDataSource {
    ReadRecordDataSource() {
        super("read_records", "book_id");
    }
}
