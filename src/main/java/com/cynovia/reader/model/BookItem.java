package com.cynovia.reader.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a top list, shown as a banner: the book it opens and its picture.
 */
public class BookItem {
    private long bookId;
    private String coverUrl;

    public long getBookId() {
        return bookId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * A null array gives an empty list.
     */
    public static List<BookItem> listFromJson(JSONArray array) {
        List<BookItem> items = new ArrayList<BookItem>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            BookItem item = new BookItem();
            item.bookId = json.optLong("book_id");
            item.coverUrl = json.optString("cover");
            items.add(item);
        }
        return items;
    }
}
