/*
 * Writes an offline book into a directory as separate files: detail.json from the metadata,
 * toc.json from the table of contents, one JSON file per chapter under content named by chapter
 * id, and a PNG cover at resource/cover. BookReader reads the same layout back. writeToc and
 * writeChapter are public so that a single part can be rewritten.
 */
package com.cynovia.reader.storage;

import android.graphics.Bitmap;

import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.util.StringIoUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BookWriter {
    public void writeBook(OfflineBook book, File dir) {
        // Only an existing plain file is refused; a path that does not exist yet passes.
        if (!dir.isFile()) {
            writeDetail(book, dir);
            File tocFile = new File(dir, "toc.json");
            writeToc(book.getChapters(), tocFile);
            writeChapters(book, dir);
            writeExtra(book, dir);
            writeCover(book, dir);
        }
    }

    private void writeDetail(OfflineBook book, File dir) {
        File detailFile = new File(dir, "detail.json");
        StringIoUtil.writeStringToFile(book.getMetadata().toJson(), detailFile);
    }

    public void writeToc(TableOfContents toc, File tocFile) {
        StringIoUtil.writeStringToFile(toc.toJson(), tocFile);
    }

    private void writeChapters(OfflineBook book, File dir) {
        File contentDir = new File(dir, "content");
        ChapterList source = book.getPages();
        for (Chapter chapter : source.getChapters()) {
            // Chapter files have no extension, so chapter 7 goes to content/7.
            File file = new File(contentDir, String.valueOf(chapter.getId()));
            writeChapter(chapter, file);
        }
    }

    public void writeChapter(Chapter chapter, File file) {
        StringIoUtil.writeStringToFile(chapter.toJson(), file);
    }

    private void writeExtra(OfflineBook book, File dir) {
    }

    private void writeCover(OfflineBook book, File dir) {
        File resourceDir = new File(dir, "resource");
        if (!resourceDir.exists()) {
            // mkdir creates only this one level, inside the book directory.
            resourceDir.mkdir();
        }
        File cover = new File(resourceDir, "cover");
        if (cover.exists()) {
            try {
                cover.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Bitmap bitmap = book.getCoverImage().getBitmap();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(cover);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(output);
        }

    }

    /**
     * Lets the finally block close a stream that is still null when opening failed.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
