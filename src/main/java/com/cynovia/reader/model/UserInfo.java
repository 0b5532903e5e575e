/*
 * A profile built from one JSON object by fromJson, which reads seven keys. chapter_count becomes
 * chapterCount and avatar becomes avatarUrl, and a missing key gives 0 or an empty string.
 */
package com.cynovia.reader.model;

import org.json.JSONObject;

/**
 * A user's profile and account: name, score, chapters read, signature, avatar and balance.
 */
public class UserInfo {
    private String name;
    private String account;
    private int score;
    private int chapterCount;
    private String signature;
    private String avatarUrl;
    private int balance;
    /**
     * fromJson never sets bookId; it stays 0 until setBookId is called.
     */
    private long bookId;

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public int getScore() {
        return score;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBalance() {
        return balance;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public static UserInfo fromJson(JSONObject json) {
        UserInfo record = new UserInfo();
        record.name = json.optString("name");
        record.account = json.optString("account");
        record.score = json.optInt("score");
        record.chapterCount = json.optInt("chapter_count");
        record.signature = json.optString("signature");
        record.avatarUrl = json.optString("avatar");
        // Balance is read as an int, so a fractional value in the JSON is cut to its whole part.
        record.balance = json.optInt("balance");
        return record;
    }
}
