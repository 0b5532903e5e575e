/*
 * Holds three book lists filled only by fromJson, which reads the arrays under the keys hot,
 * strong and selling.
 */
package com.cynovia.reader.model;

import org.json.JSONObject;

import java.util.List;

/**
 * The home page's three book lists: hot, strong and selling.
 */
public class HotListData {
    private List<Book> hotList;
    private List<Book> strongList;
    private List<Book> sellingList;

    public List<Book> getHotList() {
        return hotList;
    }

    public List<Book> getStrongList() {
        return strongList;
    }

    public List<Book> getSellingList() {
        return sellingList;
    }

    /**
     * A missing list is empty.
     */
    public static HotListData fromJson(JSONObject json) {
        HotListData data = new HotListData();
        // optJSONArray gives null for a missing or non-array value, and Book.listFromJson turns
        // null into an empty list, so none of the three lists is null after fromJson.
        data.hotList = Book.listFromJson(json.optJSONArray("hot"));
        data.strongList = Book.listFromJson(json.optJSONArray("strong"));
        data.sellingList = Book.listFromJson(json.optJSONArray("selling"));
        return data;
    }
}
