package com.cynovia.reader.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cynovia.reader.model.QueuedUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of uploads waiting for the server, kept in the database so every instance and every
 * start of the app sees the same entries.
 */
public class UploadQueue {

    public void add(QueuedUpload entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.getKey());
        values.put("payload", entry.getPayload());
        entry.setId(database().insert("events", null, values));
    }

    /**
     * Entries in the order they were added.
     */
    public List getAll() {
        List entries = new ArrayList();
        Cursor cursor = database().query("events", new String[] { "_id", "key", "payload" }, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                QueuedUpload entry = new QueuedUpload();
                entry.setId(cursor.getLong(0));
                entry.setKey(cursor.getString(1));
                entry.setPayload(cursor.getString(2));
                entries.add(entry);
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    public void remove(long id) {
        database().delete("events", "_id=?", new String[] { String.valueOf(id) });
    }

    private static SQLiteDatabase database() {
        return DatabaseHelper.getInstance().getWritableDatabase();
    }
}
