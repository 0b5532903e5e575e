package com.cynovia.reader.data;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * The URIs of ReaderProvider and their codes: the first of each pair is a table, the second one
 * row of it.
 */
public class ReaderUriMatcher {
    public static final String AUTHORITY = "com.cynovia.reader.provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/books");
    public static final Uri READ_RECORD_URI = Uri.parse("content://" + AUTHORITY + "/read_records");
    public static final Uri TOPIC_URI = Uri.parse("content://" + AUTHORITY + "/topics");

    private static ReaderUriMatcher instance;

    private UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    private ReaderUriMatcher() {
        matcher.addURI(AUTHORITY, "books", 11);
        matcher.addURI(AUTHORITY, "books/#", 12);
        matcher.addURI(AUTHORITY, "read_records", 41);
        matcher.addURI(AUTHORITY, "read_records/#", 42);
        matcher.addURI(AUTHORITY, "topics", 61);
        matcher.addURI(AUTHORITY, "topics/#", 62);
    }

    public static synchronized ReaderUriMatcher getInstance() {
        if (instance == null) {
            instance = new ReaderUriMatcher();
        }
        return instance;
    }

    /**
     * Returns -1 for a URI this provider does not serve.
     */
    public int match(Uri uri) {
        return matcher.match(uri);
    }
}
