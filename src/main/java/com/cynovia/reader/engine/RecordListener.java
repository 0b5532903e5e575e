package com.cynovia.reader.engine;

import com.cynovia.reader.model.BookRecord;

/**
 * Takes a book's record once ContentLoadTask has loaded it.
 */
interface RecordListener {
    void onRecordLoaded(BookRecord record);
}
