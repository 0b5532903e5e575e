/*
 * Each of the five operations asks DataSourceFactory for a source on every call, so no source is
 * cached here. For a URI with no source, query, getType and insert return null and delete and
 * update return 0, without throwing.
 */
package com.cynovia.reader.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The app's content provider; each call goes to the DataSource that DataSourceFactory picks for
 * the URI, and a URI it does not serve does nothing.
 */
public class ReaderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded. The database is opened later, when a
        // source first asks for it.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        DataSource source = DataSourceFactory.getDataSource(uri);
        // Callers must check for a null cursor when the URI is not served.
        return source == null ? null : source.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        DataSource source = DataSourceFactory.getDataSource(uri);
        return source == null ? null : source.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        DataSource source = DataSourceFactory.getDataSource(uri);
        return source == null ? null : source.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        DataSource source = DataSourceFactory.getDataSource(uri);
        return source == null ? 0 : source.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        DataSource source = DataSourceFactory.getDataSource(uri);
        return source == null ? 0 : source.update(uri, values, selection, selectionArgs);
    }
}
