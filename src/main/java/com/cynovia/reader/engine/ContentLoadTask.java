/*
 * Background job that, when the engine session has a positive book id, loads a record at the
 * session's start index, stores it on the session with the book id set and passes it to the record
 * listener.
 */
package com.cynovia.reader.engine;

import com.cynovia.reader.model.UserInfo;

class ContentLoadTask implements Runnable {
    final AppEngine session;

    ContentLoadTask(AppEngine session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.bookId > 0) {
            UserInfo record = null;
            try {
                record = session.recordLoader.loadRecord(session.bookId, session.getStartIndex());
            } catch (org.geometerplus.zlibrary.a.k.b e) {
                e.printStackTrace();
            }
            // A failed load only prints its trace, so record stays null and the listener is not
            // called.
            if (record != null) {
                session.record = record;
                session.record.setBookId(session.bookId);
                session.recordListener.onRecordLoaded(session.record);
            }
        }
    }
}
