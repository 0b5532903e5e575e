package com.cynovia.reader.model;

/**
 * One queued upload: the JSON payload and the key (the address) it is posted to.
 */
public class QueuedUpload {
    private long id;
    private String key;
    private String payload;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
