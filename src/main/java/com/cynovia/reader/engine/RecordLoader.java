package com.cynovia.reader.engine;

import com.cynovia.reader.model.UserInfo;

import org.geometerplus.zlibrary.a.k.b;

/**
 * Loads the record kept for a book.
 */
interface RecordLoader {
    UserInfo loadRecord(long bookId, int startIndex) throws b;
}
