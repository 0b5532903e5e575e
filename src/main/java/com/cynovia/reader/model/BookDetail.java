/*
 * A book description that moves between JSON text and fields. fromJson parses a string into a new
 * instance, and toJson writes the same eight keys back, so a detail saved with toJson reads back
 * through fromJson with equal values. The cover picture is not part of this text: each instance
 * starts with an empty CoverImage whose bitmap stays null until it is set. Missing keys read as 0,
 * false or an empty string.
 */
package com.cynovia.reader.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book's description as the server gives it and detail.json keeps it.
 */
public class BookDetail {
    private long id;
    private String name;
    private String cover;
    private String authorName;
    private String createTime;
    private String description;
    private long size;
    private boolean finish;
    /**
     * Created with the object, so getCoverImage never returns null, even for a detail parsed from
     * text.
     */
    private CoverImage coverImage = new CoverImage();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public long getSize() {
        return size;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * The cover picture, which a book read from the server has not loaded.
     */
    public CoverImage getCoverImage() {
        return coverImage;
    }

    /**
     * Returns null for an empty or unreadable string.
     */
    public static BookDetail fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            BookDetail detail = new BookDetail();
            detail.id = json.optLong("id");
            detail.name = json.optString("name");
            detail.cover = json.optString("cover");
            detail.authorName = json.optString("author_name");
            detail.createTime = json.optString("create_time");
            detail.description = json.optString("description");
            detail.size = json.optLong("size");
            detail.finish = json.optBoolean("finish");
            return detail;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // org.json drops a key put with a null value, so a null string field is left out and
            // reads back as an empty string.
            json.put("name", name);
            json.put("cover", cover);
            json.put("author_name", authorName);
            json.put("create_time", createTime);
            json.put("description", description);
            json.put("size", size);
            json.put("finish", finish);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
