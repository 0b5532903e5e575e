package com.cynovia.reader.model;

import java.util.List;

/**
 * The chapters a book has on the server after a given chapter.
 */
public class ChapterPages {
    private List items;

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
