/*
 * The reading screen's page view as ReaderEngine drives it: it takes the book and both listeners,
 * then moves between chapters by index.
 */
package com.cynovia.reader.engine;

import android.view.View;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.Chapter;

public interface PageController {

    View getView();

    void showBook(OfflineBook book);

    void showChapter(Chapter chapter);

    void refresh();

    void setListener(ReaderPageListener listener);

    void setChapterListener(ChapterRequestListener listener);

    /**
     * ReaderEngine reads this as the index of the chapter now open.
     */
    int getPageIndex();

    void setPageIndex(int pageIndex);

    void close();

    void previousPage();

    void nextPage();

    void release();

    boolean isOpen();

    void previousChapter();

    void nextChapter();

    ReaderSettings getSettings();

}
