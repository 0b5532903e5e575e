/*
 * Reads and writes reading records through the application's ContentResolver at READ_RECORD_URI,
 * using the Context taken from ApplicationContextHolder at construction. Records are keyed by
 * book_id: update and delete select on it, and getRecord maps the first matching row into a
 * ReadRecord.
 */
package com.cynovia.reader.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.model.ReadRecord;

public class ReadRecordDao {

    private Context context;

    public ReadRecordDao() {
        this.context = ApplicationContextHolder.getContext();
    }

    public void insertRecord(ReadRecord record) {
        ContentValues values = new ContentValues();
        values.put("book_id", record.getBookId());
        values.put("book_name", record.getBookName());
        values.put("read_time", record.getReadTime());
        values.put("chapter_id", record.getChapterId());
        values.put("chapter_name", record.getChapterName());
        values.put("cover", record.getCover());
        context.getContentResolver().insert(ReaderUriMatcher.READ_RECORD_URI, values);
    }

    /**
     * book_id is left out of the values because it is the key in the where clause; the result is
     * the number of rows the provider reports as updated.
     */
    public int updateRecord(ReadRecord record) {
        ContentValues values = new ContentValues();
        values.put("book_name", record.getBookName());
        values.put("read_time", record.getReadTime());
        values.put("chapter_id", record.getChapterId());
        values.put("chapter_name", record.getChapterName());
        values.put("cover", record.getCover());
        String where = "book_id=?";
        String[] whereArgs = new String[] {
                String.valueOf(record.getBookId())
        };

        return context.getContentResolver().update(ReaderUriMatcher.READ_RECORD_URI, values, where, whereArgs);
    }

    public int deleteRecord(long bookId) {
        String where = "book_id=?";
        String[] whereArgs = new String[] {
                String.valueOf(bookId)
        };
        return context.getContentResolver().delete(ReaderUriMatcher.READ_RECORD_URI, where, whereArgs);
    }

    private static final String[] fullColumns = new String[] {
            "_id",
            "book_id",
            "book_name",
            "read_time",
            "chapter_id",
            "chapter_name",
            "cover",
    };

    public ReadRecord getRecord(long bookId) {
        Cursor cursor = null;
        ReadRecord record = null;
        // The selection embeds bookId directly; since it is a long, the text is always a plain
        // number, e.g. 42 gives book_id=42.
        cursor = context.getContentResolver().query(ReaderUriMatcher.READ_RECORD_URI, fullColumns,
                "book_id=" + bookId, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    record = new ReadRecord();
                    // Column positions follow fullColumns: index 0 is _id and is skipped, so
                    // reordering that array would shift every field read here.
                    record.setBookId(cursor.getInt(1));
                    record.setBookName(cursor.getString(2));
                    record.setReadTime(cursor.getLong(3));
                    record.setChapterId(cursor.getInt(4));
                    record.setChapterName(cursor.getString(5));
                    record.setCover(cursor.getString(6));
                }
            } finally {
                cursor.close();
            }
        }
        // null when the provider returns no cursor or no row matches.
        return record;
    }

    /**
     * The caller owns the returned cursor and must close it; rows come newest read_time first.
     */
    public Cursor getAllRecords() {
        return context.getContentResolver().query(ReaderUriMatcher.READ_RECORD_URI,
                fullColumns,
                null, null, "read_time desc");
    }

    private static final String[] idColumns = new String[] {
            "_id",
    };

    public int getRecordCount() {
        Cursor cursor = null;
        int count = 0;
        // Only _id is requested because just the row count is needed; the count stays 0 when the
        // provider returns no cursor.
        cursor = context.getContentResolver().query(ReaderUriMatcher.READ_RECORD_URI,
                idColumns,
                null, null, null);
        if (cursor != null) {
            try {
                count = cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        return count;
    }
}
