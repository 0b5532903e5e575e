/*
 * Loads a saved book back from its directory, in the layout BookWriter produces: detail.json,
 * toc.json, one JSON file per chapter under content, and resource/cover. readBook needs an
 * existing directory and a detail that parses; the table of contents, chapters, extras and cover
 * are then read and set without further checks. The single-part readers are also called on their
 * own, as BookStore does with readToc.
 */
package com.cynovia.reader.storage;

import android.graphics.BitmapFactory;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.BookExtra;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.util.StringIoUtil;

import java.io.File;

public class BookReader {
    private File dir;

    public BookReader(File dir) {
        this.dir = dir;
    }

    public OfflineBook readBook() {
        OfflineBook book = null;
        // listFiles returns null for a non-directory or on an I/O error, so this guard rules those
        // out before any file is read.
        if (dir.exists() && !dir.isFile() && dir.listFiles() != null) {
            BookDetail detail = readDetail();
            if (detail != null) {
                book = new OfflineBook();
                book.setMetadata(detail);
                book.setChapters(readToc());
                book.setPages(readChapters());
                book.setBookmarks(readExtra());
                book.setCoverImage(readCover());
                // The book id is taken from detail.json, not from the directory name.
                book.setId(detail.getId());
            }
        }
        return book;
    }

    public BookDetail readDetail() {
        File detailFile = new File(dir, "detail.json");
        BookDetail detail = BookDetail.fromJson(StringIoUtil.readFileToString(detailFile));
        return detail;
    }

    public TableOfContents readToc() {
        File tocFile = new File(dir, "toc.json");
        TableOfContents chapters = TableOfContents.fromJson(StringIoUtil.readFileToString(tocFile));
        return chapters;
    }

    public ChapterList readChapters() {
        File contentDir = new File(dir, "content");
        ChapterList book = null;
        // A missing content directory also passes this check, but listFiles then gives null and
        // the method returns null; an existing empty directory gives an empty list.
        if (!contentDir.isFile()) {
            ChapterList chapters = new ChapterList();
            File[] chapterFiles = contentDir.listFiles();
            if (chapterFiles != null) {
                // Chapters are added in whatever order listFiles returns, which File does not
                // define.
                for (File chapterFile : chapterFiles) {
                    chapters.addChapter(readChapter(chapterFile));
                }
                book = chapters;
            }
        }
        return book;
    }

    private Chapter readChapter(File file) {
        String chapterId = file.getName();
        Chapter chapter = Chapter.fromJson(StringIoUtil.readFileToString(file));
        return chapter;
    }

    /**
     * Nothing is read from disk for extras; each call returns a fresh BookExtra.
     */
    public BookExtra readExtra() {
        return new BookExtra();
    }

    public CoverImage readCover() {
        File resourceDir = new File(dir, "resource");
        File cover = new File(resourceDir, "cover");
        CoverImage coverImage = new CoverImage();
        // decodeFile returns null when the cover is missing or cannot be decoded, which leaves a
        // CoverImage with a null bitmap.
        coverImage.setBitmap(BitmapFactory.decodeFile(cover.getPath()));
        return coverImage;
    }
}
