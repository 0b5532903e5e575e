package com.cynovia.reader.network;

import com.cynovia.reader.model.Chapter2;
import com.cynovia.reader.model.ChapterPages;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;

/**
 * Loads books and chapters from the server.
 */
public class BookRepository {

    /**
     * The book's chapters on the server after chapterId; -1 gives all of them.
     */
    public ChapterPages loadChapterPages(long bookId, long chapterId) throws b {
        JSONArray items = new ApiRequest("chapter_pages").with("book_id", bookId).with("chapter_id", chapterId)
                .send().optJSONArray("items");
        ChapterPages pages = new ChapterPages();
        pages.setItems(Chapter2.listFromJson(items == null ? new JSONArray() : items));
        return pages;
    }
}
