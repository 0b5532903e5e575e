/*
 * Drives the shelf screen end to end under Robolectric, using a book saved through BookStore and
 * one reading record whose cover the stub server serves. The steps must run in this order: history
 * and covers load while the server is up, then the display mode is switched and must survive an
 * activity restart, then an update flag is set, the book is opened, and it is deleted. BookStore,
 * ReadRecordDao and AppSettings carry state from step to step, so moving a step changes what later
 * ones see.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.data.ReadRecordDao;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.model.ReadRecord;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.MainActivity;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

    @Test
    public void theShelfShowsAStoredBookInBothModesWithTheHistoryAndDeletesItWithItsFiles() throws Exception {
        StubServer server = AppHost.startServer(0);
        OfflineBook book = new OfflineBook();
        book.setId(2);
        // The name, author_name and create_time given here are the exact texts that the later
        // waits and screen checks look for.
        book.setMetadata(BookDetail.fromJson("{\"id\":2,\"name\":\"云岭剑歌\",\"author_name\":\"苏听澜\",\"cover\":\"c.png\","
                + "\"create_time\":\"2013-11-02 20:15:00\"}"));
        book.setChapters(TableOfContents.fromJson("[{\"id\":201},{\"id\":202},{\"id\":203}]"));
        book.setPages(new ChapterList());
        book.setCoverImage(new CoverImage());
        new BookStore().saveBook(book);
        ReadRecord record = new ReadRecord();
        // The record is for book 3, not the stored book 2, so the single history entry can only
        // come from ReadRecordDao.
        record.setBookId(3);
        record.setBookName("星港来信");
        record.setReadTime(System.currentTimeMillis());
        record.setCover("http://localhost:" + server.getPort() + "/images/cover3.png");
        new ReadRecordDao().insertRecord(record);

        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.btn_home_mine).performClick();
        PaymentTest.waitFor(main, "云岭剑歌");
        Gallery history = (Gallery) main.findViewById(R.id.history_panel);
        assertEquals(1, history.getCount());
        assertEquals(View.GONE, main.findViewById(R.id.history_panel_empty).getVisibility());
        final ImageView cover = (ImageView) history.getChildAt(0);
        // Polls until the first history cover holds a bitmap 120 pixels wide, which shows that the
        // image was fetched from the server.
        AppHost.waitFor(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 120, 10000);
        // the server has no chapter after the three stored
        new BookStore().checkAllUpdates();
        // Idles so that whatever checkAllUpdates posts has been handled before the badge is read.
        AppHost.idleFor(300);
        assertEquals(View.GONE, main.findViewById(R.id.badge).getVisibility());
        // Every step below runs without the server, so the shelf must work from stored data alone.
        server.stop();

        main.findViewById(R.id.history_view_switcher).performClick();
        PaymentTest.waitFor(main, "作者：苏听澜\n更新：2013-11-02 20:15:00");
        // The switch is stored in AppSettings as mode 1, and the restart below depends on it to
        // come back showing the author line.
        assertEquals(1, AppSettings.getInstance().getDisplayMode());

        // started again in list mode, a marked book reloads the new shelf alone
        started.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_home_mine).performClick();
        PaymentTest.waitFor(main, "作者：苏听澜");
        // The flag is set straight in BookStore, with no update check, and the open shelf must
        // still show the badge.
        new BookStore().setHasUpdate(2, true);
        AppHost.idleFor(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.badge).getVisibility());
        main.findViewById(R.id.shelf_view_switcher).performClick();
        PaymentTest.waitFor(main, "云岭剑歌");
        assertFalse(AppHost.screenText(main).contains("作者：苏听澜"));
        // Because book 2 is flagged, tapping it first asks about new chapters.
        AppHost.tap(main, "云岭剑歌");
        AppHost.idleFor(200);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.message).getRootView();
        assertTrue(AppHost.screenText(dialog).contains("这本书有新章节，要下载吗？"));
        dialog.findViewById(R.id.dismiss).performClick();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing book_id fails here instead of passing.
        assertEquals(2, reader.getLongExtra("book_id", 0));

        // The folder must exist before deletion, so the exists check further down proves that
        // deletion removed it.
        File dir = AppSettings.getInstance().getBookDir(2);
        assertTrue(dir.isDirectory());
        View title = AppHost.find(main.getWindow().getDecorView(), "云岭剑歌");
        ((View) title.getParent()).performLongClick();
        AppHost.idleFor(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.action).performClick();
        AppHost.idleFor(500);
        assertFalse(dir.exists());
        assertFalse(new BookStore().hasBook(2));
        assertFalse(AppHost.screenText(main).contains("云岭剑歌"));
    }
}
