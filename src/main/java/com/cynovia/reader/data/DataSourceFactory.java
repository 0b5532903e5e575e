/*
 * Maps a Uri to a DataSource by asking ReaderUriMatcher for a numeric code and creating an
 * instance the first time a code is seen. Each instance serves a pair of codes and stays in a
 * static cache for the life of the process, so later lookups with either code of the pair reuse
 * the same object.
 */
package com.cynovia.reader.data;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class DataSourceFactory {
    private static ReaderUriMatcher uriMatcher = ReaderUriMatcher.getInstance();

    /**
     * Keys are the autoboxed Integer match codes, and each value is stored under both codes of its
     * pair.
     */
    private static Map handlerCache = new HashMap();

    public static DataSource getDataSource(Uri uri) {
        int uriFlag = uriMatcher.match(uri);
        // An unmatched Uri yields -1, so the caller gets null and nothing is cached.
        if (uriFlag == -1) {
            return null;
        }

        DataSource dataSource = (DataSource) handlerCache.get(uriFlag);
        if (dataSource != null) {
            return dataSource;
        }
        // Both codes of each pair share one data source instance
        switch (uriFlag) {
        // Example: a first lookup with code 21 builds one ChapterDataSource and caches it under 21
        // and 22, so a later lookup with 22 returns that object from the cache check above.
        case 11:
        case 12:
            dataSource = new BookDataSource();
            handlerCache.put(11, dataSource);
            handlerCache.put(12, dataSource);
            break;
        case 21:
        case 22:
            dataSource = new ChapterDataSource();
            handlerCache.put(21, dataSource);
            handlerCache.put(22, dataSource);
            break;

        case 31:
        case 32:
            dataSource = new EmptyDataSource();
            handlerCache.put(31, dataSource);
            handlerCache.put(32, dataSource);
            break;
        case 41:
        case 42:
            dataSource = new ReadRecordDataSource();
            handlerCache.put(41, dataSource);
            handlerCache.put(42, dataSource);
            break;

        case 51:
        case 52:
            dataSource = new FeedbackDataSource();
            handlerCache.put(51, dataSource);
            handlerCache.put(52, dataSource);
            break;

        case 61:
        case 62:
            dataSource = new TopicDataSource();
            handlerCache.put(61, dataSource);
            handlerCache.put(62, dataSource);
            break;
        case 71:
        case 72:
            dataSource = new UserDataSource();
            handlerCache.put(71, dataSource);
            handlerCache.put(72, dataSource);
            break;
        case 81:
        case 82:
            dataSource = new SettingDataSource();
            handlerCache.put(81, dataSource);
            handlerCache.put(82, dataSource);
            break;
        case 91:
        case 92:
            dataSource = new SearchDataSource();
            handlerCache.put(91, dataSource);
            handlerCache.put(92, dataSource);
            break;
        // A code outside the listed pairs is never cached, so each such lookup returns null again.
        default:
            dataSource = null;

        }
        return dataSource;
    }
}
