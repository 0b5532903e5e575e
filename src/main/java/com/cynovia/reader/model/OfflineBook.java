/*
 * Holds the parts of one offline book (metadata, a table of contents, the chapter contents, extras
 * and a cover) and links them by chapter id. Position lookups ask the table of contents for an id
 * and then search the chapter list for that id, so both must be set first. The static load methods
 * build a whole book by handing a file to BookReader.
 */
package com.cynovia.reader.model;

import java.io.File;

import com.cynovia.reader.storage.BookReader;

/**
 * 一本书籍完整信息
 * 包括
 * @see OfflineBook#metadata:书籍元数据
 * @see OfflineBook#chapters:章节
 * @see OfflineBook#pages:页  
 * @see OfflineBook#bookmarks:书签
 * @see OfflineBook#coverImage:封面
 */
public class OfflineBook {

    private long id;

    private BookDetail metadata;

    private TableOfContents chapters;

    private ChapterList pages;

    private BookExtra bookmarks;

    private CoverImage coverImage;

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

    public TableOfContents getChapters() {
        return chapters;
    }

    public void setChapters(TableOfContents chapters) {
        this.chapters = chapters;
    }

    public ChapterList getPages() {
        return pages;
    }

    public void setPages(ChapterList pages) {
        this.pages = pages;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public void setBookmarks(BookExtra bookmarks) {
        this.bookmarks = bookmarks;
    }

    /**
     * Needs setPages first; until then the pages field is null and this throws
     * NullPointerException.
     */
    public Chapter findPageById(long id) {
        return pages.findById(id);
    }

    /**
     * Maps a table-of-contents position to a chapter: the entry at that position gives the id,
     * which is then looked up in the chapter list.
     */
    public Chapter getPage(int position) {
        long chapterId = chapters.get(position).getId();
        return pages.findById(chapterId);
    }

    public TocEntry getChapter(int position) {
        return chapters.get(position);
    }

    public int indexOfChapter(long id) {
        return chapters.indexOfById(id);
    }

    public void addPage(Chapter page) {
        this.pages.addChapter(page);
    }

    public static OfflineBook load(File file) {
        BookReader reader = new BookReader(file);
        return reader.readBook();
    }

    public static OfflineBook load(String uri) {
        return load(new File(uri));
    }
}
