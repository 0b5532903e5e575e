/*
 * Tries to add a book to the shelf, first while the server is stopped and then after a VIP chapter
 * has been bought, and checks what gets stored. During the failed attempt the button is disabled,
 * then comes back with its add label, and no book is in the store. With the server back, the test
 * logs in, gives user 1 a balance of 50 and buys chapter 103 through BookRepository directly. It
 * then checks the shelf row, the chapter files on disk and the offline book read back from the
 * book's directory.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.Button;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.network.BookRepository;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DownloadTest {

    @Test
    public void aFailedDownloadCanBeStartedAgainAndADownloadLandsInTheShelfWithItsReadableChapters() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.screenText(main).contains("热门\n青灯夜渡\n"), 10000);
        AppHost.tap(main, "青灯夜渡");
        AppHost.waitFor(() -> AppHost.screenText(main).startsWith("青灯夜渡\n作者：林墨舟\n"), 10000);
        Button download = (Button) main.findViewById(R.id.add_detail);
        // The detail page has already loaded, so stopping the server here makes only the download
        // fail.
        server.stop();
        download.performClick();
        // The click disables the button at once, before any network result arrives.
        assertFalse(download.isEnabled());
        AppHost.waitFor(download::isEnabled, 10000);
        assertEquals("加入书架", download.getText().toString());
        BookStore store = new BookStore();
        assertFalse(store.hasBook(1));

        server = AppHost.startServer(0);
        try {
            AppEngine.getInstance().login("reader", "123456");
            // The balance is set on the stub server's user so that the purchase below can be paid
            // for.
            server.users().user(1).put("balance", 50L);
            // The purchase uses the user id from the engine's login and must report true.
            assertTrue(new BookRepository().saveChapters(1, "103|", 1, (int) AppEngine.getInstance().getUserId()));
            download.performClick();
            AppHost.waitFor(() -> "已在书架".equals(download.getText().toString()), 10000);
            Cursor books = store.getAllBooks();
            assertTrue(books.moveToFirst());
            assertEquals("青灯夜渡", books.getString(2));
            assertEquals(1, books.getCount());
            books.close();
            // of the VIP chapters 103 and 104 only the bought one is kept
            File dir = AppSettings.getInstance().getBookDir(1);
            // Files under content are named by chapter id, and sorting fixes their order because
            // File.list returns them in no set order.
            String[] chapters = new File(dir, "content").list();
            Arrays.sort(chapters);
            assertArrayEquals(new String[] { "101", "102", "103" }, chapters);
            OfflineBook book = OfflineBook.load(dir);
            assertEquals("林墨舟", book.getMetadata().getAuthorName());
            // The offline book still lists four chapters, although only three have content files.
            assertEquals(4, book.getChapters().getCount());
            assertTrue(book.findPageById(102).getContent().startsWith("船到河心"));
            assertNotNull(book.getCoverImage().getBitmap());
        } finally {
            server.stop();
        }
    }
}
