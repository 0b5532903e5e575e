/*
 * Implements every DataSource operation as a no-op: queries, type lookups and inserts return null,
 * and deletes and updates report zero rows. DataSourceFactory returns it for codes 31 and 32.
 */
package com.cynovia.reader.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

class EmptyDataSource implements DataSource {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
