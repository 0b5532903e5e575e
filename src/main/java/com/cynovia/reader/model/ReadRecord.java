/*
 * A plain holder set field by field through setters, with no JSON reading or writing. A new record
 * has its ids and read time at 0 and its strings null.
 */
package com.cynovia.reader.model;

/**
 * The last place read in a book: its chapter and when.
 */
public class ReadRecord {
    private long bookId;
    private String bookName;
    /**
     * readTime is a plain long with no unit fixed here.
     */
    private long readTime;
    /**
     * Nothing here keeps chapterId and chapterName in step, so a caller that moves the record to
     * another chapter must set both.
     */
    private long chapterId;
    private String chapterName;
    private String cover;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
