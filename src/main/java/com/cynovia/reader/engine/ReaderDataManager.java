/*
 * Process-wide wrapper around one BookRepository that adds the engine's current start index, plus
 * its page size when saving chapter ids, to each call. Those values are read from AppEngine at
 * call time. Exceptions from the repository pass through to the caller.
 */
package com.cynovia.reader.engine;

import com.cynovia.reader.network.BookRepository;

import java.util.List;

public class ReaderDataManager {

    private static volatile ReaderDataManager instance;

    private BookRepository db;

    private ReaderDataManager() {
        db = new BookRepository();
    }

    /**
     * Double-checked lazy creation on the volatile field, with AppEngine.class as the lock.
     */
    public static ReaderDataManager getInstance() {
        if (instance == null) {
            synchronized (AppEngine.class) {
                if (instance == null) {
                    instance = new ReaderDataManager();
                }
            }
        }
        return instance;
    }

    public boolean saveReadingProgress(long chapterId, long offsetId, long bookId) throws org.geometerplus.zlibrary.a.k.b {
        int startIndex = AppEngine.getInstance().getStartIndex();
        return db.saveProgress(chapterId, offsetId, bookId, startIndex);
    }

    public Boolean saveChapterIds(long bookId, long[] ids) throws org.geometerplus.zlibrary.a.k.b {
        if (ids != null) {
            // Ids are joined with a trailing separator, so {3, 5, 9} becomes "3|5|9|".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                builder.append(ids[i]).append("|");
            }
            int pageSize = AppEngine.getInstance().getPageSize();
            int startIndex = AppEngine.getInstance().getStartIndex();
            return db.saveChapters(bookId, builder.toString(), pageSize, startIndex);
        }
        // A null array saves nothing and reports false.
        return false;
    }

    public List loadRecords(long chapterId, long limit) throws org.geometerplus.zlibrary.a.k.b {
        int startIndex = AppEngine.getInstance().getStartIndex();
        return db.loadRecords(chapterId, limit, startIndex);
    }

}
