/*
 * Built only through fromJson, which reads the keys id, name and price; a missing key gives 0 or
 * an empty string, so a chapter without a price reads as costing 0 coins.
 */
package com.cynovia.reader.model;

import org.json.JSONObject;

/**
 * A chapter offered for purchase: its id, name and price in coins.
 */
public class Category {
    private long id;
    private String name;
    private int price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public static Category fromJson(JSONObject json) {
        Category category = new Category();
        category.id = json.optLong("id");
        category.name = json.optString("name");
        category.price = json.optInt("price");
        return category;
    }
}
