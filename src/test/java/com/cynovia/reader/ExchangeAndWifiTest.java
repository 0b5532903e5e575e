/*
 * Logs in and gives the stub server an exchange code worth 100. On the account screen, a wrong
 * code must be refused, the right one must credit once and a second use must be refused. The test
 * then opens the WiFi transfer page, reads the port from the address it shows and uploads a text
 * file to it with HTTP PUT. The file must then appear on the screen, in the book store and as an
 * offline book whose first page holds the sent text.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeAndWifiTest {

    @Test
    public void anExchangeCodeCreditsOnceAndATxtSentToTheWifiPageLandsOnTheShelf() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            // Logging in before the activity is built means the account screens open logged in; a
            // positive code means the login succeeded.
            assertTrue(AppEngine.getInstance().login("reader", "123456").getCode() > 0);
            server.pay().addExchangeCode("READ2024", 100);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_home_mine).performClick();
            PaymentTest.waitFor(main, "我的账号");
            AppHost.tap(main, "我的账号");
            PaymentTest.waitFor(main, "兑换券");
            AppHost.tap(main, "兑换券");
            PaymentTest.waitFor(main, "兑换码");
            ((EditText) main.findViewById(R.id.input)).setText("READ2025");
            main.findViewById(R.id.submit).performClick();
            PaymentTest.waitForToast("兑换码无效");
            ((EditText) main.findViewById(R.id.input)).setText("READ2024");
            main.findViewById(R.id.submit).performClick();
            PaymentTest.waitForToast("兑换成功，获得100书币");
            // Submitting the same code again must not credit a second time, so the balance stays
            // at 100.
            main.findViewById(R.id.submit).performClick();
            PaymentTest.waitForToast("兑换码已使用");
            assertEquals(100L, server.users().user(1).get("balance"));

            main.onBackPressed();
            PaymentTest.waitFor(main, "WiFi传书");
            AppHost.tap(main, "WiFi传书");
            PaymentTest.waitFor(main, "http://");
            // The shown address is searched for digits between a colon and a slash, which gives
            // the port the upload goes to.
            Matcher address = Pattern.compile(":(\\d+)/").matcher(((TextView) main.findViewById(R.id.message)).getText());
            assertTrue(address.find());
            // The path is the percent-encoded UTF-8 form of the file name waited for below; the
            // shelf then lists it without the .txt extension.
            HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:" + address.group(1) + "/%E5%A4%9C%E8%88%AA.txt")
                    .openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            OutputStream out = put.getOutputStream();
            out.write("船在夜里开。".getBytes("UTF-8"));
            out.close();
            assertEquals(200, put.getResponseCode());
            PaymentTest.waitFor(main, "夜航.txt");

            Cursor books = new BookStore().getAllBooks();
            assertTrue(books.moveToFirst());
            assertEquals("夜航", books.getString(2));
            // Column 1 gives the id that locates the book's directory, and column 2 the title
            // checked above.
            OfflineBook book = OfflineBook.load(AppSettings.getInstance().getBookDir(books.getLong(1)));
            assertEquals("船在夜里开。", book.getPage(0).getContent());
            books.close();
        } finally {
            server.stop();
        }
    }
}
