package com.cynovia.reader.engine;

import com.cynovia.reader.model.UserInfo;

/**
 * Takes a book's record once ContentLoadTask has loaded it.
 */
interface RecordListener {
    void onRecordLoaded(UserInfo record);
}
