/*
 * Creates the four tables the first time reader.db is opened at version 1. Hands out one shared
 * helper built from ApplicationContextHolder's context, which must already be set when getInstance
 * is first called.
 */
package com.cynovia.reader.data;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynovia.reader.ApplicationContextHolder;

/**
 * The app's database: the offline books, the read records, the topics and the queued uploads.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(ApplicationContextHolder.getContext(), "reader.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // book_id is UNIQUE, so inserting a second row for the same book fails; has_update starts
        // at 0 when not given.
        db.execSQL("CREATE TABLE books (_id INTEGER PRIMARY KEY AUTOINCREMENT, book_id INTEGER UNIQUE, name TEXT, cover TEXT,"
                + " author_name TEXT, create_time TEXT, description TEXT, size INTEGER, path TEXT, finish INTEGER,"
                + " has_update INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE read_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, book_id INTEGER, book_name TEXT,"
                + " read_time INTEGER, chapter_id INTEGER, chapter_name TEXT, cover TEXT)");
        db.execSQL("CREATE TABLE topics (id INTEGER PRIMARY KEY, title TEXT, picurl TEXT, createtime INTEGER,"
                + " describe TEXT, bookids TEXT, banner TEXT)");
        // AUTOINCREMENT ids rise with each insert, so sorting by _id gives the order in which the
        // queued uploads were added.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, payload TEXT)");
    }

    /**
     * With the version fixed at 1 this is not called; a raised version would leave the existing
     * tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
