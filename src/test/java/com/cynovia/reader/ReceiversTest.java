/*
 * Checks two broadcast paths. Starting from the launcher while no server listens leaves one entry
 * in the upload queue; once a server listens on that port, a connectivity broadcast must send it,
 * so the stub records one activation and the queue empties. Then a saved shelf book and a wake-up
 * broadcast must mark the book's row and push the next wake-up time at least three days ahead.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.data.UploadQueue;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void aConnectivityChangeResumesTheUploadAndTheWakeUpChecksTheShelfAndRecordsTheNextTime() throws Exception {
        StubServer down = AppHost.startServer(0);
        // Starting and at once stopping a stub yields a port where nothing listens, which the
        // launcher's request then fails against.
        down.stop();
        AppHost.grantPermissions();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.startbotton).performClick();
        AppHost.idleFor(1500);
        assertEquals(1, new UploadQueue().getAll().size());

        // A new stub on that same port makes the queued upload reachable.
        final StubServer server = StubServer.start(down.getPort());
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.activations().size() == 1 && new UploadQueue().getAll().isEmpty();
                }
            }, 10000);

            OfflineBook book = new OfflineBook();
            book.setId(1);
            book.setMetadata(BookDetail.fromJson("{\"id\":1,\"name\":\"青灯夜渡\"}"));
            book.setChapters(TableOfContents.fromJson("[{\"id\":101,\"name\":\"第一章 雨夜来客\"}]"));
            book.setPages(new ChapterList());
            book.setCoverImage(new CoverImage());
            new BookStore().saveBook(book);
            long before = System.currentTimeMillis();
            // setPackage limits the wake-up broadcast to this app's receivers.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent("com.cynovia.reader.wake_up").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Cursor books = new BookStore().getAllBooks();
                    books.moveToFirst();
                    boolean updated = books.getInt(10) == 1;
                    books.close();
                    return updated;
                }
            }, 10000);
            // 3 × 24 × 3600 × 1000 = 259,200,000 ms, three days after the time taken before the
            // broadcast.
            assertTrue(AppSettings.getWakeUpTime() >= before + 3 * 24 * 3600 * 1000L);
        } finally {
            server.stop();
        }
    }
}
