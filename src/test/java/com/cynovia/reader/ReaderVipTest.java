/*
 * Opens chapter 403 of book 4, a VIP chapter, first with no one logged in, then as user 1 with a
 * balance of 50 and later of 5, reading and setting the balance directly on the stub's user map.
 * Without a user the reader starts MainActivity with page 5. With enough balance the purchase
 * dialog buys the chapter and the reader shows it; without enough, buying is refused and the
 * dialog's other button starts MainActivity with page 6. loadedBatchDialog and startedMain poll
 * for up to ten seconds.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.ui.MainActivity;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * A VIP chapter not bought: the login page without a user, the purchase from the balance with
 * enough of it, and the refusal with recharge offered without.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderVipTest {

    @Test
    public void aVipChapterIsBoughtWithEnoughBalanceAndRefusedWithout() throws Exception {
        StubServer server = AppHost.startServer(0);
        try {
            ReaderActivity guest = ReaderTest.open(4, 403);
            assertEquals(5, startedMain(guest).getIntExtra("page", 0));

            // Logging in through AppEngine directly skips the login page; the test expects code 1.
            assertEquals(1, AppEngine.getInstance().login("reader", "123456").getCode());
            Map<String, Object> user = server.users().user(1);
            user.put("balance", 50L);
            ReaderActivity reader = ReaderTest.open(4, 403);
            Dialog batch = loadedBatchDialog();
            batch.findViewById(R.id.buy).performClick();
            // A final copy, since batch is reassigned later and the anonymous Callable can only
            // capture a final variable.
            final Dialog bought = batch;
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return bought.findViewById(R.id.balance_enough_close) != null;
                }
            }, 10000);
            assertEquals("您已成功购买1章",
                    ((TextView) batch.findViewById(R.id.batch_chapter_count)).getText().toString());
            batch.findViewById(R.id.balance_enough_close).performClick();
            ReaderTest.showsText(reader, "第三章 回信");
            // The purchase took 8 from the balance: 50 − 42.
            assertEquals(42L, user.get("balance"));

            // 5 is below that price of 8, so the next chapter's purchase must be refused and leave
            // the balance untouched.
            user.put("balance", 5L);
            reader.goNext();
            batch = loadedBatchDialog();
            batch.findViewById(R.id.buy).performClick();
            assertEquals(reader.getString(R.string.toast_chapter_batch_unenough), ShadowToast.getTextOfLatestToast());
            assertEquals(5L, user.get("balance"));
            batch.findViewById(R.id.select_all_button).performClick();
            assertEquals(6, startedMain(reader).getIntExtra("page", 0));
        } finally {
            server.stop();
        }
    }

    /** The purchase dialog once its list holds the chapters to buy, the opened one checked. */
    private static Dialog loadedBatchDialog() throws Exception {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Waits for the checked count too, since the dialog can be showing before its list
                // is filled.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.chapters_list) != null
                        && ((ListView) dialog.findViewById(R.id.chapters_list)).getCheckedItemCount() == 1;
            }
        }, 10000);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent startedMain(final ReaderActivity reader) throws Exception {
        final Intent[] started = new Intent[1];
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled because the start follows background work; each call consumes one started
                // intent.
                started[0] = shadowOf(reader).getNextStartedActivity();
                return started[0] != null;
            }
        }, 10000);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
