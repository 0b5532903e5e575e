package com.cynovia.reader.model;

import java.io.File;

import com.cynovia.reader.storage.BookReader;

/**
 * 一本书籍完整信息
 * 包括
 * @see Book3#metadata:书籍元数据
 * @see Book3#chapters:章节
 * @see Book3#pages:页  
 * @see Book3#bookmarks:书签
 * @see Book3#progress:阅读进度
 */
public class Book3 {

    private long id;

    private BookDetail metadata;

    /**
     * Ordered chapter list; positions index into this.
     */
    private ChapterList2 chapters;

    /**
     * Pages are looked up by id, not by position.
     */
    private ChapterList pages;

    private BookExtra bookmarks;

    private CoverImage progress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMetadata(BookDetail metadata) {
        this.metadata = metadata;
    }

    public BookDetail getMetadata() {
        return metadata;
    }

    public ChapterList2 getChapters() {
        return chapters;
    }

    public void setChapters(ChapterList2 chapters) {
        this.chapters = chapters;
    }

    public ChapterList getPages() {
        return pages;
    }

    public void setPages(ChapterList pages) {
        this.pages = pages;
    }

    public CoverImage getProgress() {
        return progress;
    }

    public void setProgress(CoverImage progress) {
        this.progress = progress;
    }

    public void setBookmarks(BookExtra bookmarks) {
        this.bookmarks = bookmarks;
    }

    /**
     * Requires pages to be set first.
     */
    public Chapter findPageById(long id) {
        return pages.findById(id);
    }

    /**
     * The position selects a chapter, and that chapter's id finds the page, so pages and chapters
     * must share ids.
     */
    public Chapter getPage(int position) {
        long chapterId = chapters.get(position).getId();
        return pages.findById(chapterId);
    }

    public Chapter2 getChapter(int position) {
        return chapters.get(position);
    }

    public int indexOfChapter(long id) {
        return chapters.indexOfById(id);
    }

    public void addPage(Chapter page) {
        this.pages.addChapter(page);
    }

    /**
     * A new BookReader reads the whole book on each call.
     */
    public static Book3 load(File file) {
        BookReader reader = new BookReader(file);
        return reader.readBook();
    }

    /**
     * The uri is used directly as a file path.
     */
    public static Book3 load(String uri) {
        return load(new File(uri));
    }
}
