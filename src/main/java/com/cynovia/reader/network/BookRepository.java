package com.cynovia.reader.network;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.Comment;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.Category;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.ChapterPages;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;
import org.json.JSONObject;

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
        pages.setItems(TocEntry.listFromJson(items == null ? new JSONArray() : items));
        return pages;
    }

    /**
     * An unknown book throws b.
     */
    public BookDetail getBookDetail(long bookId) throws b {
        return BookDetail.fromJson(new ApiRequest("book_detail").with("book_id", bookId).send().toString());
    }

    /**
     * The book's whole table of contents.
     */
    public TableOfContents getChapterList(long bookId) throws b {
        return new TableOfContents(loadChapterPages(bookId, -1).getItems());
    }

    /**
     * One page of the book's table of contents, from page 1; past the last page it is empty.
     */
    public List getChapters(long bookId, int page) throws b {
        JSONArray items = new ApiRequest("chapters").with("book_id", bookId).with("page", page).send()
                .optJSONArray("items");
        return TocEntry.listFromJson(items == null ? new JSONArray() : items);
    }

    /**
     * The chapter's text; null when it is a VIP chapter the user has not bought.
     */
    public Chapter getChapter(long bookId, long chapterId, long userId) throws b {
        JSONObject json = new ApiRequest("chapter").with("book_id", bookId).with("chapter_id", chapterId)
                .with("user_id", userId).send();
        return json.optBoolean("locked") ? null : Chapter.fromJson(json.toString());
    }

    /**
     * The comments on the book, newest first.
     */
    public List<Comment> getComments(long bookId) throws b {
        return Comment.listFromJson(new ApiRequest("comments").with("book_id", bookId).send().optJSONArray("items"));
    }

    /**
     * Posts the comment as the logged-in user; true when the server keeps it.
     */
    public boolean postComment(Comment comment) throws b {
        return new ApiRequest("comment").with("book_id", comment.getBookId())
                .with("user_id", AppEngine.getInstance().getUserId()).with("content", comment.getSummary())
                .send().optInt("code") == 1;
    }

    /**
     * Page (from 1) of the recommended books; past the last page it is empty.
     */
    public List<Book> loadRecommendPage(int page) throws b {
        return Book.listFromJson(new ApiRequest("recommend").with("page", page).send().optJSONArray("items"));
    }

    /**
     * Page (from 1) of the ranking list; past the last page it is empty.
     */
    public List<Book> loadRankingPage(int page) throws b {
        return Book.listFromJson(new ApiRequest("ranking").with("page", page).send().optJSONArray("items"));
    }

    public boolean saveProgress(long chapterId, long offsetId, long bookId, int userId) throws b {
        return new ApiRequest("save_progress").with("chapter_id", chapterId).with("offset", offsetId)
                .with("book_id", bookId).with("user_id", userId).send().optInt("code") > 0;
    }

    /**
     * Buys the chapters with the ids ("3|7|") from the user's balance; false when the server
     * refuses, as for a balance that is too small.
     */
    public Boolean saveChapters(long bookId, String chapterIds, int pageSize, int userId) throws b {
        return new ApiRequest("buy_chapters").with("book_id", bookId).with("chapter_ids", chapterIds)
                .with("page_size", pageSize).with("user_id", userId).send().optInt("code") > 0;
    }

    /**
     * The book's VIP chapters that the user has not bought yet, with their prices.
     */
    public List loadRecords(long bookId, long userId, int startIndex) throws b {
        JSONArray items = new ApiRequest("vip_chapters").with("book_id", bookId).with("user_id", userId)
                .send().optJSONArray("items");
        List records = new ArrayList();
        for (int i = 0; items != null && i < items.length(); i++) {
            records.add(Category.fromJson(items.optJSONObject(i)));
        }
        return records;
    }

    /**
     * The books of a category's sub-category (0: all of the category); page 1 is the first.
     */
    public List<Book> getCategoryBooks(int categoryId, int subCategoryId, int page) throws b {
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
