package com.cynovia.reader.data;

import com.cynovia.reader.util.StringIoUtil;

import java.io.File;

/**
 * Builds the reading library's book model from a chapter's text file.
 */
public class BookModelFactory {

    private static BookModelFactory instance;

    public static synchronized BookModelFactory getInstance() {
        if (instance == null) {
            instance = new BookModelFactory();
        }
        return instance;
    }

    /**
     * A missing file gives a model with no text.
     */
    public org.geometerplus.fbreader.a.d createBook(org.geometerplus.zlibrary.a.d.b file) {
        return new org.geometerplus.fbreader.a.d(StringIoUtil.readFileToString(new File(file.getPath())));
    }
}
