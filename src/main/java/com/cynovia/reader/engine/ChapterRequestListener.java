/*
 * Callback for a request for one chapter of a book, carrying that chapter's content.
 */
package com.cynovia.reader.engine;

import com.cynovia.reader.task.ChapterContent;

public interface ChapterRequestListener {
    void onChapterRequested(long bookId, long chapterId, ChapterContent content);
}
