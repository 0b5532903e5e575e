package com.cynovia.reader.model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's table of contents, its chapters in reading order.
 */
public class TableOfContents {
    private List chapters = new ArrayList();

    public TableOfContents() {
    }

    public TableOfContents(List chapters) {
        this.chapters = chapters;
    }

    public TocEntry get(int position) {
        return (TocEntry) chapters.get(position);
    }

    /**
     * Returns null for a position outside the list.
     */
    public TocEntry getChapter(int position) {
        return position >= 0 && position < chapters.size() ? get(position) : null;
    }

    /**
     * Adds the other list's chapters after these.
     */
    public void append(TableOfContents more) {
        chapters.addAll(more.chapters);
    }

    public int getCount() {
        return chapters.size();
    }

    /**
     * Index of the chapter with this id, or -1.
     */
    public int indexOfById(long id) {
        for (int i = 0; i < chapters.size(); i++) {
            if (get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when there are no chapters.
     */
    public TocEntry getFirstChapter() {
        return chapters.isEmpty() ? null : get(0);
    }

    /**
     * Returns null for an empty or unreadable string.
     */
    public static TableOfContents fromJson(String text) {
        try {
            return new TableOfContents(TocEntry.listFromJson(new JSONArray(text)));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        return TocEntry.toJsonArray(chapters).toString();
    }
}
