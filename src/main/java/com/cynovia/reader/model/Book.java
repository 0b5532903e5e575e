/*
 * Book data is built either from a server JSON object through fromJson or listFromJson, or filled
 * field by field through setters. fromJson reads ten keys, several under other names: cover
 * becomes coverUrl, author_name becomes author, create_time becomes date and finish becomes
 * finished. Missing keys give 0, false or an empty string. latestChapter and updateFlag are never
 * read from JSON and are only set through their setters.
 */
package com.cynovia.reader.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A book as lists and the shelf show it.
 */
public class Book {
    private long id;
    private String name;
    private String coverUrl;
    private String author;
    private long size;
    private String date;
    private boolean comic;
    private String keyword;
    private boolean expanded;
    private boolean finished;
    private String latestChapter;
    /**
     * Stays 0 after fromJson; only setUpdateFlag changes it.
     */
    private long updateFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isComic() {
        return comic;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * fromJson leaves latestChapter null; this setter is its only writer.
     */
    public void setLatestChapter(String latestChapter) {
        this.latestChapter = latestChapter;
    }

    /**
     * 1 when the server has chapters the shelf copy lacks.
     */
    public long getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(long updateFlag) {
        this.updateFlag = updateFlag;
    }

    public static Book fromJson(JSONObject json) {
        Book book = new Book();
        book.id = json.optLong("id");
        book.name = json.optString("name");
        book.coverUrl = json.optString("cover");
        book.author = json.optString("author_name");
        book.size = json.optLong("size");
        book.date = json.optString("create_time");
        book.comic = json.optBoolean("comic");
        book.keyword = json.optString("keyword");
        book.expanded = json.optBoolean("expanded");
        book.finished = json.optBoolean("finish");
        return book;
    }

    /**
     * A null array gives an empty list.
     */
    public static List<Book> listFromJson(JSONArray array) {
        List<Book> books = new ArrayList<Book>();
        // The null test is part of the loop condition, so a null array skips the body and the list
        // stays empty. Otherwise the books keep the array order, so three elements give three
        // books at positions 0, 1 and 2.
        for (int i = 0; array != null && i < array.length(); i++) {
            books.add(fromJson(array.optJSONObject(i)));
        }
        return books;
    }
}
