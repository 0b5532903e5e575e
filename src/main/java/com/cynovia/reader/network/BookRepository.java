package com.cynovia.reader.network;

import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.Chapter2;
import com.cynovia.reader.model.ChapterPages;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The books of a category's sub-category (0: all of the category); page 1 is the first.
     */
    public List<Book> getPages(int categoryId, int subCategoryId, int page) throws b {
        return Book.listFromJson(new ApiRequest("category_books").with("category_id", categoryId)
                .with("sub_category_id", subCategoryId).with("page", page).send().optJSONArray("items"));
    }

    /**
     * A category's hot books under the list's tag; page 1 is the first.
     */
    public List<Book> getHotBooks(int categoryId, String tag, int page) throws b {
        return Book.listFromJson(new ApiRequest("category_hot").with("category_id", categoryId).with("tag", tag)
                .with("page", page).send().optJSONArray("items"));
    }

    /**
     * A category's books, newest first; page 1 is the first.
     */
    public List<Book> getLatestBooks(int categoryId, int page) throws b {
        return Book.listFromJson(new ApiRequest("category_latest").with("category_id", categoryId)
                .with("page", page).send().optJSONArray("items"));
    }

    /**
     * Books whose name or author holds the keyword, 30 a page; page 1 is the first.
     */
    public List<Book> searchBooks(String keyword, int page) throws b {
        return Book.listFromJson(new ApiRequest("search").with("keyword", keyword).with("page", page)
                .send().optJSONArray("items"));
    }

    /**
     * Names and authors that hold the keyword.
     */
    public List<String> getSuggestions(String keyword) throws b {
        return strings(new ApiRequest("suggest").with("keyword", keyword).send().optJSONArray("items"));
    }

    /**
     * A null array gives an empty list.
     */
    static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
