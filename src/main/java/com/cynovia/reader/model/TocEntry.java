/*
 * Represents one table-of-contents entry (id, name, url and a vip flag) and converts it to and
 * from org.json objects, one at a time or as lists. Missing JSON fields fall back to the org.json
 * opt defaults, such as 0 for id and false for vip.
 */
package com.cynovia.reader.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一章数据信息
 * 
 * 
 */
public class TocEntry {

    private long id;
    private String url;
    private String name;
    private boolean vip;

    /**
     * Leaves every field at its default; the setters or fromJson fill them in.
     */
    public TocEntry() {
        // Do nothing
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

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
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public static TocEntry fromJson(JSONObject json) {
        TocEntry chapter = new TocEntry();
        chapter.setId(json.optLong("id"));
        chapter.setName(json.optString("name"));
        chapter.setUrl(json.optString("url"));
        chapter.setVip(json.optBoolean("vip"));
        return chapter;
    }
    
    /**
     * Every array element must be a JSON object: optJSONObject returns null for anything else, and
     * fromJson then throws NullPointerException. The raw list keeps the array order.
     */
    public static List listFromJson(JSONArray json) {
        List result = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            result.add(fromJson(json.optJSONObject(i)));
        }
        return result;
    }
    
    /**
     * Every element must be a TocEntry; the output keeps the list order.
     */
    public static JSONArray toJsonArray(List chapters) {
        JSONArray array = new JSONArray();
        for (Iterator iterator = chapters.iterator(); iterator.hasNext();) {
            TocEntry ch = (TocEntry) iterator.next();
            array.put(ch.toJson());
        }
        return array;
    }

    /**
     * A JSONException from put is printed and swallowed, so the caller gets whatever fields were
     * added before it.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("url", url);
            json.put("vip", vip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
