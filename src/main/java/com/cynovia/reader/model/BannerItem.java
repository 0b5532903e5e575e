/*
 * Built from one JSON object by fromJson, which reads the keys id, title and url; org.json gives 0
 * or an empty string for a missing key. Only the title can be changed afterwards.
 */
package com.cynovia.reader.model;

import org.json.JSONObject;

/**
 * One launch banner: its title and the address of its picture.
 */
public class BannerItem {
    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public static BannerItem fromJson(JSONObject json) {
        BannerItem banner = new BannerItem();
        banner.id = json.optInt("id");
        banner.title = json.optString("title");
        banner.url = json.optString("url");
        return banner;
    }
}
