/*
 * Keeps the local library of downloaded books in two places: the book's files in a per-book
 * directory filled by BookWriter, and one content-provider row per book that records its metadata
 * and that directory's path. Single-book lookups, updates and deletes reach the row by appending
 * the book id to ReaderUriMatcher.CONTENT_URI. checkAllUpdates links both halves: it walks every
 * row, reads the last chapter from the on-disk table of contents, asks BookRepository for that
 * chapter's pages and flags the row through setHasUpdate when any come back.
 */
package com.cynovia.reader.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.ChapterPages;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.storage.BookReader;
import com.cynovia.reader.storage.BookWriter;
import com.cynovia.reader.util.FileUtils;

import java.io.File;

public class BookStore {
    /**
     * Column order matters here: checkAllUpdates reads book_id by its position, 1, from cursors
     * returned by getAllBooks.
     */
    private static final String[] PROJECTION = new String[] { "_id", "book_id", "name", "cover", "author_name", "create_time", "description", "size", "path", "finish", "has_update" };

    private ContentResolver resolver;
    private Context context;

    public BookStore() {
        context = ApplicationContextHolder.getContext();
        resolver = context.getContentResolver();
    }

    /**
     * The files are written before the row is inserted, and the path column stores the same
     * directory from AppSettings that BookWriter was given.
     */
    public void saveBook(OfflineBook book) {
        AppSettings settings = AppSettings.getInstance();
        File dir = settings.getBookDir(book.getId());
        new BookWriter().writeBook(book, dir);

        BookDetail detail = book.getMetadata();
        ContentValues values = new ContentValues();
        values.put("book_id", book.getId());
        values.put("name", detail.getName());
        values.put("cover", detail.getCover());
        values.put("author_name", detail.getAuthorName());
        values.put("create_time", detail.getCreateTime());
        values.put("description", detail.getDescription());
        values.put("size", detail.getSize());
        values.put("path", dir.getPath());
        values.put("finish", detail.isFinish());
        resolver.insert(ReaderUriMatcher.CONTENT_URI, values);
    }

    /**
     * The stored path is read first because the row is the only record of where the files live;
     * files are removed before the row, and when no row matches, nothing is deleted.
     */
    public void deleteBook(long bookId) {
        Uri uri = ContentUris.withAppendedId(ReaderUriMatcher.CONTENT_URI, bookId);
        Cursor cursor = resolver.query(uri, new String[] { "path" }, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    File bookFileDir = new File(cursor.getString(0));
                    FileUtils.delete(bookFileDir);
                    resolver.delete(uri, null, null);
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Rows come newest first by _id. The caller owns the returned cursor, must close it, and must
     * allow for null.
     */
    public Cursor getAllBooks() {
        return resolver.query(ReaderUriMatcher.CONTENT_URI, PROJECTION, null, null, "_id desc");
    }

    /**
     * Counts rows by fetching the whole book_id column; a null cursor gives 0.
     */
    public int getBookCount() {
        int count = 0;

        Cursor cursor = resolver.query(ReaderUriMatcher.CONTENT_URI, new String[] { "book_id" }, null, null, null);
        if (cursor != null) {
            try {
                count = cursor.getCount();
            } finally {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * Reads the local table of contents. -1 means there is no toc or it has no chapters.
     */
    public long getLastChapterId(long bookId) {
        // The toc is read from the directory AppSettings derives from the id, not from the path
        // column stored in the row.
        AppSettings appSettings = AppSettings.getInstance();
        File bookDir = appSettings.getBookDir(bookId);
        BookReader bookReader = new BookReader(bookDir);
        TableOfContents toc = bookReader.readToc();
        if (toc != null) {
            TocEntry lastChapter = toc.getChapter(toc.getCount() - 1);
            if (lastChapter != null) {
                return lastChapter.getId();
            }
        }
        return -1;
    }

    public boolean hasBook(long bookId) {
        String[] projection = new String[] { "book_id" };
        Uri uri = ContentUris.withAppendedId(ReaderUriMatcher.CONTENT_URI, bookId);
        // Any row for the id counts as present and a null cursor counts as absent; the finally
        // block closes the cursor even on the early return.
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    return true;
                }
            } finally {
                cursor.close();
            }
        }

        return false;
    }

    public String getBookPath(long bookId) {
        String path = null;
        String[] projection = new String[] { "path" };
        Uri uri = ContentUris.withAppendedId(ReaderUriMatcher.CONTENT_URI, bookId);
        // Returns null when the query gives no cursor or no row.
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }

        return path;
    }

    public void setHasUpdate(long bookId, boolean hasUpdate) {
        Uri uri = ContentUris.withAppendedId(ReaderUriMatcher.CONTENT_URI, bookId);
        ContentValues values = new ContentValues();
        // The flag is stored as an integer, 1 or 0.
        values.put("has_update", hasUpdate ? 1 : 0);
        resolver.update(uri, values, null, null);
    }

    public void checkAllUpdates() {
        Cursor cursor = getAllBooks();
        BookRepository repository = new BookRepository();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 1 is book_id in PROJECTION.
                long bookId = cursor.getInt(1);
                long chapterId = getLastChapterId(bookId);
                ChapterPages chapterPages = null;
                try {
                    // chapterId is -1 here when the local toc has no chapters.
                    chapterPages = repository.loadChapterPages(bookId, chapterId);
                } catch (org.geometerplus.zlibrary.a.k.b e) {
                    // a failed check leaves the book unmarked
                }
                // Only a non-empty item list marks the book, e.g. three pages back for its last
                // local chapter sets has_update to 1; an empty or missing list leaves the flag as
                // it was, since this method never clears it.
                if (chapterPages != null && chapterPages.getItems() != null && chapterPages.getItems().size() > 0) {
                    setHasUpdate(bookId, true);
                }
            }
            // The cursor from getAllBooks is closed here once every row has been checked.
            cursor.close();
        }
    }
}
