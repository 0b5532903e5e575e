/*
 * Recharge records built from a JSON array by listFromJson, with each element giving amount,
 * balance and time; a missing key reads as 0.
 */
package com.cynovia.reader.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One paid recharge: the amount, the balance after it and its time in seconds.
 */
public class PayRecord {
    private int amount;
    private int balance;
    private long time;

    public int getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns a raw List whose elements are all PayRecord.
     */
    public static List listFromJson(JSONArray json) {
        List records = new ArrayList();
        // There is no null test, so the array must not be null; records keep the array order.
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            PayRecord record = new PayRecord();
            record.amount = item.optInt("amount");
            record.balance = item.optInt("balance");
            record.time = item.optLong("time");
            records.add(record);
        }
        return records;
    }
}
