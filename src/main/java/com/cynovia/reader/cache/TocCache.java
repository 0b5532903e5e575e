package com.cynovia.reader.cache;

import com.cynovia.reader.model.TableOfContents;

import java.util.HashMap;
import java.util.Map;

/**
 * Tables of contents loaded from the server in this run of the app, by book and part (-1 for a
 * whole table).
 */
public class TocCache {
    private static TocCache instance;

    private Map<String, TableOfContents> lists = new HashMap<String, TableOfContents>();

    public static synchronized TocCache getInstance() {
        if (instance == null) {
            instance = new TocCache();
        }
        return instance;
    }

    /**
     * Returns null when the table has not been loaded.
     */
    public synchronized TableOfContents get(long bookId, int part) {
        return lists.get(bookId + "/" + part);
    }

    public synchronized void put(long bookId, TableOfContents chapters, int part) {
        lists.put(bookId + "/" + part, chapters);
    }
}
