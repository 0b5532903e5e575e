package com.cynovia.reader.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A comment on a book: who wrote it, their picture, when, and its text.
 */
public class Comment {
    private long bookId;
    private String user;
    private String imageUrl;
    private String date;
    private String summary;

    /**
     * A new comment with this text on the book, dated now.
     */
    public static Comment create(long bookId, String text) {
        Comment comment = new Comment();
        comment.bookId = bookId;
        comment.summary = text;
        comment.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        return comment;
    }

    public long getBookId() {
        return bookId;
    }

    /**
     * The name of the user who wrote the comment.
     */
    public String getTitle() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }

    public static Comment fromJson(JSONObject json) {
        Comment comment = new Comment();
        comment.bookId = json.optLong("book_id");
        comment.user = json.optString("user");
        comment.imageUrl = json.optString("avatar");
        comment.date = json.optString("date");
        comment.summary = json.optString("content");
        return comment;
    }

    /**
     * A null array gives an empty list.
     */
    public static List<Comment> listFromJson(JSONArray array) {
        List<Comment> comments = new ArrayList<Comment>();
        for (int i = 0; array != null && i < array.length(); i++) {
            comments.add(fromJson(array.optJSONObject(i)));
        }
        return comments;
    }
}
