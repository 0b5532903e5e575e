/*
 * Represents one volume of a book: an id, a name and an ordered list of chapter entries, with
 * lookups by position or id and conversion to and from org.json. fromJson reads the entries
 * through TocEntry.listFromJson and toJson writes them back through TocEntry.toJsonArray, so a
 * round trip keeps the id, the name and the entry order.
 */
package com.cynovia.reader.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一卷数据
 * 
 * 
 */
public class Volume {

    /**
     * Chapters are kept in a raw list; getItem, findItemById and indexOfItemById cast every
     * element to TocEntry.
     */
    private long id;
    private String name;
    private List items = new ArrayList();

    public Volume() {
        // Do nothing
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void addItem(TocEntry item) {
        items.add(item);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in every later lookup.
     */
    public List getItems() {
        return items;
    }
    
    /**
     * Replaces the list object itself; a null argument makes later lookups and addItem throw
     * NullPointerException.
     */
    public void setItems(List items) {
        this.items = items;
    }
    
    /**
     * A position that is negative or at or past the size gives null rather than an exception; with
     * three items, position 3 returns null.
     */
    public TocEntry getItem(int position) {
        return (position >= 0 && position < items.size()) ? (TocEntry) items.get(position) : null;
    }
    
    public TocEntry findItemById(long id) {
        Iterator<TocEntry> iter = items.iterator();
        while (iter.hasNext()) {
            TocEntry item = iter.next();
            if (id == item.getId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Scans from the start and returns the first match, so with ids [5, 7, 5] asking for 5 gives
     * 0; an absent id gives -1.
     */
    public int indexOfItemById(long id) {
        for (int i = 0; i < items.size(); i++) {
            TocEntry item = (TocEntry) items.get(i);
            if (id == item.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null list is ignored; otherwise the entries are appended after the existing ones, in their
     * given order.
     */
    public void addItems(List newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }
    
    /**
     * A missing id falls back to the org.json default of 0; a missing or non-array items value
     * gives no chapters.
     */
    public static Volume fromJson(JSONObject json) {
        Volume volume = new Volume();
        volume.setId(json.optLong("id"));
        volume.setName(json.optString("name"));
        JSONArray array = json.optJSONArray("items");
        List<TocEntry> items = TocEntry.listFromJson(array == null ? new JSONArray() : array);
        volume.setItems(items);
        return volume;
    }
    
    public static List listFromJson(JSONArray json) {
        List result = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            result.add(fromJson(json.optJSONObject(i)));
        }
        return result;
    }
    
    public static JSONArray toJsonArray(List volumes) {
        JSONArray array = new JSONArray();
        for (Iterator iterator = volumes.iterator(); iterator.hasNext();) {
            Volume vol = (Volume) iterator.next();
            array.put(vol.toJson());
        }
        return array;
    }
    
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("items", TocEntry.toJsonArray(items));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
