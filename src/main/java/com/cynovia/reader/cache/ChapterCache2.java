package com.cynovia.reader.cache;

import com.cynovia.reader.model.ChapterList2;

import java.util.HashMap;
import java.util.Map;

/**
 * Tables of contents loaded from the server in this run of the app, by book and part (-1 for a
 * whole table).
 */
public class ChapterCache2 {
    private static ChapterCache2 instance;

    private Map<String, ChapterList2> lists = new HashMap<String, ChapterList2>();

    public static synchronized ChapterCache2 getInstance() {
        if (instance == null) {
            instance = new ChapterCache2();
        }
        return instance;
    }

    /**
     * Returns null when the table has not been loaded.
     */
    public synchronized ChapterList2 get(long bookId, int part) {
        return lists.get(bookId + "/" + part);
    }

    public synchronized void put(long bookId, ChapterList2 chapters, int part) {
        lists.put(bookId + "/" + part, chapters);
    }
}
