package com.cynovia.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter texts of a book that have been loaded, looked up by chapter id.
 */
public class ChapterList {
    private List<Chapter> chapters = new ArrayList<Chapter>();

    /**
     * A null chapter is left out.
     */
    public void addChapter(Chapter chapter) {
        if (chapter != null) {
            chapters.add(chapter);
        }
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public Chapter findById(long id) {
        for (Chapter chapter : chapters) {
            if (chapter.getId() == id) {
                return chapter;
            }
        }
        return null;
    }
}
