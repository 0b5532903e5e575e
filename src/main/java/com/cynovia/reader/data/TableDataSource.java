/*
 * Every operation runs on DatabaseHelper's shared database and turns an item URI into a selection.
 * where adds an id test to the caller's selection, and args adds the URI's last segment as its
 * value, so the two must stay in step. Query cursors watch the table URI, and insert, delete and
 * update notify that URI, so a change to any row refreshes the cursors on that table. getType
 * returns null for every URI.
 */
package com.cynovia.reader.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.cynovia.reader.ApplicationContextHolder;

/**
 * Serves one table. An item URI (the table's URI with an id appended) selects the rows whose id
 * column holds that id; every change is announced on the table's URI.
 */
class TableDataSource implements DataSource {
    private final String table;
    private final String idColumn;

    TableDataSource(String table, String idColumn) {
        this.table = table;
        this.idColumn = idColumn;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query(table, projection,
                where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        // The cursor is registered on the table URI, the same URI that every change is announced
        // on.
        cursor.setNotificationUri(ApplicationContextHolder.getContext().getContentResolver(), tableUri(uri));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = DatabaseHelper.getInstance().getWritableDatabase().insert(table, null, values);
        // insert returns -1 on failure, such as a second books row with the same book_id, and then
        // no change is announced.
        if (row < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(tableUri(uri), row);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = DatabaseHelper.getInstance().getWritableDatabase().delete(table,
                where(uri, selection), args(uri, selectionArgs));
        // The change is announced even when no row was deleted.
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = DatabaseHelper.getInstance().getWritableDatabase().update(table, values,
                where(uri, selection), args(uri, selectionArgs));
        notifyChange(uri);
        return count;
    }

    private static boolean isItem(Uri uri) {
        return uri.getPathSegments().size() > 1;
    }

    private String where(Uri uri, String selection) {
        if (!isItem(uri)) {
            return selection;
        }
        // Example: selection name=? on books/7 becomes (name=?) AND book_id=?; the parentheses
        // stop an OR in the caller's selection from getting around the id test.
        return TextUtils.isEmpty(selection) ? idColumn + "=?" : "(" + selection + ") AND " + idColumn + "=?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) {
            return selectionArgs;
        }
        int length = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[length + 1];
        if (length > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, length);
        }
        // The id goes last to match the final ? that where adds; for example, args [x] on books/7
        // become [x, 7].
        args[length] = uri.getLastPathSegment();
        return args;
    }

    private static Uri tableUri(Uri uri) {
        // Keeps only the first path segment, so books/7 maps back to the books URI that query and
        // notifyChange share.
        return new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority())
                .appendPath(uri.getPathSegments().get(0)).build();
    }

    private static void notifyChange(Uri uri) {
        ApplicationContextHolder.getContext().getContentResolver().notifyChange(tableUri(uri), null);
    }
}
