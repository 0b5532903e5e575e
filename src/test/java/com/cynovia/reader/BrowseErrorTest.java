/*
 * Checks how screens behave while no stub server answers. The search must show the pull-to-refresh
 * failure text, and the category screen must show its retry view. The server is started and
 * stopped at once, and it is only started again just before retry is pressed, so the first loads
 * fail and the retried one succeeds.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseErrorTest {

    /** Without the server a search says it failed and the rank grid offers retry, which loads it later. */
    @Test
    public void aFailedLoadIsShownAndTheRankGridRetries() throws Exception {
        AppHost.startServer(0).stop();
        AppHost.grantPermissions();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_home_search).performClick();
        AppHost.idleFor(200);
        ((TextView) main.findViewById(R.id.input)).setText("夜");
        main.findViewById(R.id.search).performClick();
        // The empty text must equal the string resource exactly, and waitForText polls it for up
        // to five seconds.
        waitForText(main, (TextView) main.findViewById(R.id.empty_text), R.string.pull_to_refresh_failed);

        main.findViewById(R.id.btn_home_classification).performClick();
        AppHost.idleFor(200);
        main.findViewById(R.id.category_tab).performClick();
        // book_list_empty is the retry view; it turns visible once the rank grid's load has
        // failed.
        final View retry = main.findViewById(R.id.book_list_empty);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return retry.getVisibility() == View.VISIBLE;
            }
        }, 5000);
        StubServer server = AppHost.startServer(0);
        try {
            // The server is up only from here on, so the retry's request succeeds, the rank names
            // appear and the retry view is hidden.
            main.findViewById(R.id.button).performClick();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return AppHost.screenText(main).contains("新书榜");
                }
            }, 5000);
            assertEquals(View.GONE, retry.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Resolves the resource to a string once, then compares it with the view's current text on
     * each poll.
     */
    private static void waitForText(MainActivity main, final TextView view, int text) throws Exception {
        final String expected = main.getString(text);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(view.getText().toString());
            }
        }, 5000);
    }
}
