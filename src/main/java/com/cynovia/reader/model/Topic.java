/*
 * Topic data filled through setters, with the book ids kept as a JSON array. getBookIds hands them
 * out as the array's JSON text, and getBookIdList copies them into a new list, one element per
 * array entry in order.
 */
package com.cynovia.reader.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic: a titled picture with a description, a banner and the ids of its books.
 */
public class Topic {
    private int id;
    private String title;
    private String picUrl;
    private long createTime;
    private String describe;
    private String banner;
    /**
     * Starts as an empty array, so before setBookIds is called getBookIds gives [] and
     * getBookIdList gives an empty list.
     */
    private JSONArray bookIds = new JSONArray();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * The book ids as JSON array text.
     */
    public String getBookIds() {
        return bookIds.toString();
    }

    public void setBookIds(JSONArray bookIds) {
        this.bookIds = bookIds;
    }

    public List getBookIdList() {
        List list = new ArrayList();
        for (int i = 0; i < bookIds.length(); i++) {
            // opt returns each stored value as it is, so the list holds whatever types the array
            // was given; for example, [3, 7] gives two numbers.
            list.add(bookIds.opt(i));
        }
        return list;
    }
}
