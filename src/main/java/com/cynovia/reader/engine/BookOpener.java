/*
 * Turns a chapter's text into a book object for the reading engine by first writing it to a cache
 * file and then handing that file's path to BookModelFactory. The chapter title is set on the
 * result before it is returned.
 */
package com.cynovia.reader.engine;

import android.content.Context;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.data.BookModelFactory;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.util.StringIoUtil;

import java.io.File;

public class BookOpener {

    public org.geometerplus.fbreader.a.d openBook(Chapter chapter) {
        File file = getCacheFile(chapter);
        // The factory is given a file path, so the text must be on disk before the path is
        // wrapped.
        StringIoUtil.writeStringToFile(chapter.getContent(), file);

        org.geometerplus.zlibrary.a.d.b zlfile = org.geometerplus.zlibrary.a.d.b.c(file.getPath());

        BookModelFactory factory = BookModelFactory.getInstance();
        org.geometerplus.fbreader.a.d book = factory.createBook(zlfile);
        book.b(chapter.getTitle());
        return book;
    }

    private File getCacheFile(Chapter chapter) {
        Context context = ApplicationContextHolder.getContext();
        File filesDir = context.getCacheDir();
        // One folder per book under the cache directory; book 42, chapter 7 gives cache/42/7.txt.
        File bookDir = new File(filesDir, String.valueOf(chapter.getBookId()));
        File file = new File(bookDir, chapter.getId() + ".txt");
        return file;
    }
}
