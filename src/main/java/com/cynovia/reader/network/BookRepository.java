package com.cynovia.reader.network;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.Book;
import com.cynovia.reader.model.Book2;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.Chapter2;
import com.cynovia.reader.model.ChapterList2;
import com.cynovia.reader.model.ChapterPages;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;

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
     * An unknown book throws b.
     */
    public BookDetail getBookDetail(long bookId) throws b {
        return BookDetail.fromJson(new ApiRequest("book_detail").with("book_id", bookId).send().toString());
    }

    /**
     * The book's whole table of contents.
     */
    public ChapterList2 getChapterList(long bookId) throws b {
        return new ChapterList2(loadChapterPages(bookId, -1).getItems());
    }

    /**
     * One page of the book's table of contents, from page 1; past the last page it is empty.
     */
    public List getChapters(long bookId, int page) throws b {
        JSONArray items = new ApiRequest("chapters").with("book_id", bookId).with("page", page).send()
                .optJSONArray("items");
        return Chapter2.listFromJson(items == null ? new JSONArray() : items);
    }

    /**
     * The text of one chapter; a VIP chapter the user has not bought throws b.
     */
    public Chapter getChapter(long bookId, long chapterId) throws b {
        return Chapter.fromJson(new ApiRequest("chapter_content").with("book_id", bookId).with("chapter_id", chapterId)
                .with("user_id", AppEngine.getInstance().getUserId()).send().toString());
    }

    /**
     * The comments on the book, newest first.
     */
    public List<Book2> getComments(long bookId) throws b {
        return Book2.listFromJson(new ApiRequest("comments").with("book_id", bookId).send().optJSONArray("items"));
    }

    /**
     * Posts the comment as the logged-in user; true when the server keeps it.
     */
    public boolean purchase(Book2 comment) throws b {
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
}
