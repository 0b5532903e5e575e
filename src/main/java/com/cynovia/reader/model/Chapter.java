/*
 * Chapter text that moves between JSON text and fields. fromJson parses a string into a new
 * instance through the setters, and toJson writes the keys id, book_id, title and content that
 * fromJson reads, so the two round-trip.
 */
package com.cynovia.reader.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text of one chapter.
 */
public class Chapter {
    private long id;
    private long bookId;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null for an empty or unreadable string.
     */
    public static Chapter fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Chapter chapter = new Chapter();
            chapter.setId(json.optLong("id"));
            // The JSON key is book_id while the field is bookId; fromJson and toJson must both
            // keep that key name.
            chapter.setBookId(json.optLong("book_id"));
            chapter.setTitle(json.optString("title"));
            chapter.setContent(json.optString("content"));
            return chapter;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("book_id", bookId);
            json.put("title", title);
            // org.json omits a key whose value is null, so a null content is left out and comes
            // back as an empty string, not null.
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
