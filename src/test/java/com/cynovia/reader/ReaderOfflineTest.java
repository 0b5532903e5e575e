/*
 * Saves a two-chapter book with id 2 through BookStore, with the server address pointed at a port
 * the test starts nothing on, then opens it in the reader and turns chapters with the volume-down
 * key. The chapter ids 201 and 202 and their texts are built in one loop, so the table of contents
 * and the stored pages agree.
 */
package com.cynovia.reader;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A book on the shelf is read from its files while no server answers, its chapters turned with
 * the volume keys.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderOfflineTest {

    @Test
    public void aDownloadedBookOpensWithTheServerStopped() throws Exception {
        AppSettings.getInstance().setServerUrl("http://localhost:1/");
        String[] names = { "第一章 下山", "第二章 茶棚" };
        OfflineBook book = new OfflineBook();
        book.setId(2);
        book.setMetadata(BookDetail.fromJson("{\"id\":2,\"name\":\"云岭剑歌\"}"));
        List toc = new ArrayList();
        ChapterList pages = new ChapterList();
        for (int i = 0; i < names.length; i++) {
            TocEntry entry = new TocEntry();
            entry.setId(201 + i);
            entry.setName(names[i]);
            toc.add(entry);
            Chapter chapter = new Chapter();
            chapter.setId(201 + i);
            chapter.setBookId(2);
            chapter.setTitle(names[i]);
            chapter.setContent("正文" + i);
            pages.addChapter(chapter);
        }
        book.setChapters(new TableOfContents(toc));
        book.setPages(pages);
        CoverImage cover = new CoverImage();
        // A 4×4 bitmap is enough for the stored cover.
        cover.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        book.setCoverImage(cover);
        new BookStore().saveBook(book);

        // Chapter 0 opens the book without a chapter, as the shelf does, and it starts at the
        // first one.
        ReaderActivity reader = ReaderTest.open(2, 0);
        ReaderTest.showsText(reader, "第一章 下山\n\n正文0");
        AppSettings.getInstance().setVolumeKeyPaging(true);
        // With volume-key paging on, volume down moves to the next chapter.
        pressKey(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        ReaderTest.showsText(reader, "第二章 茶棚\n\n正文1");
        // Turning volume-down paging off makes the same key go back, here to the first chapter.
        AppSettings.getInstance().setVolumeDownPaging(false);
        pressKey(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        ReaderTest.showsText(reader, "第一章 下山\n\n正文0");
    }

    /**
     * Dispatches the key's down and up events in turn, as a hardware press delivers them.
     */
    private static void pressKey(ReaderActivity reader, int keyCode) {
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
