/*
 * Drives the search tab against the stub server: the hot-word hexagons and their 换一换 button,
 * suggestions while typing, searches with and without results, and the back key, then the same
 * button with the server stopped. The expected hot words come from ListRepository against the same
 * stub. waitForWords compares the hexagons' texts in order, so each step waits until the tab shows
 * exactly the next seven.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.network.ListRepository;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Hot words seven at a time (the last seven close the round, then it starts again), suggestions
     * for a prefix, an empty keyword that starts nothing, 32 results over two pages, back to the hot
     * words, a search without results, and 换一换 without hot words (server down) that changes nothing.
     */
    @Test
    public void theSearchTabShowsHotWordsSuggestionsAndPagedResults() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_home_search).performClick();
            AppHost.idleFor(200);
            final List<String> hot = new ListRepository().loadHotWords(40);
            waitForWords(main, hot.subList(0, 7));
            main.findViewById(R.id.yoyo_button).performClick();
            waitForWords(main, hot.subList(7, 14));
            // Offsets run 0, 7, 14, 21, 28, then 33. From 7–14, four clicks give 14, 21, 28 and
            // 33, since a group at 35 would hold only five of the 40 words, so the last seven
            // start at 40 − 7; the next click returns to 0.
            for (int i = 0; i < 4; i++) {
                main.findViewById(R.id.yoyo_button).performClick();
            }
            waitForWords(main, hot.subList(33, 40));
            main.findViewById(R.id.yoyo_button).performClick();
            waitForWords(main, hot.subList(0, 7));

            final AutoCompleteTextView input = (AutoCompleteTextView) main.findViewById(R.id.input);
            input.requestFocus();
            input.setText("异闻");
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Ten suggestions are expected, each containing the typed prefix.
                    return input.getAdapter() != null && input.getAdapter().getCount() == 10;
                }
            }, 5000);
            for (int i = 0; i < 10; i++) {
                assertTrue(((String) input.getAdapter().getItem(i)).contains("异闻"));
            }

            // After searching with an empty keyword, the suggestion container must be gone.
            input.setText("");
            main.findViewById(R.id.search).performClick();
            AppHost.idleFor(300);
            assertEquals(View.GONE, main.findViewById(R.id.suggest_container).getVisibility());

            input.setText("异闻录");
            main.findViewById(R.id.search).performClick();
            ListView results = (ListView) main.findViewById(R.id.result_list);
            // The first page holds 30 results; scrolling to the end loads the remaining 2, and 32
            // distinct ids show that no result repeats.
            Screens.waitForCount(results, 30);
            Screens.scrollToEnd(results);
            Screens.waitForCount(results, 32);
            assertEquals(32, Screens.ids(results).stream().distinct().count());

            // Only the down event of the back key is dispatched; afterwards the result container
            // is visible and the input is cleared.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(View.VISIBLE, main.findViewById(R.id.result_container).getVisibility());
            assertEquals("", input.getText().toString());

            // A keyword with no results must show the empty-result tip.
            input.setText("无此书");
            main.findViewById(R.id.search).performClick();
            final TextView empty = (TextView) main.findViewById(R.id.empty_text);
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return empty.getText().toString().equals(main.getString(R.string.empty_result_tip));
                }
            }, 5000);
            assertEquals(View.VISIBLE, empty.getVisibility());

            // A new MainActivity with the server stopped gets no hot words, so pressing the button
            // leaves the first hexagon invisible.
            server.stop();
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            offline.findViewById(R.id.btn_home_search).performClick();
            AppHost.idleFor(200);
            offline.findViewById(R.id.yoyo_button).performClick();
            assertEquals(View.INVISIBLE,
                    ((ViewGroup) offline.findViewById(R.id.recommend_layout)).getChildAt(0).getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Waits until the hot-word hexagons show these words. */
    private static void waitForWords(MainActivity main, final List<String> words) throws Exception {
        final ViewGroup hexagons = (ViewGroup) main.findViewById(R.id.recommend_layout);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<String>();
                // Every child of the hexagon layout is read as a TextView, and the list must equal
                // the words in order.
                for (int i = 0; i < hexagons.getChildCount(); i++) {
                    shown.add(((TextView) hexagons.getChildAt(i)).getText().toString());
                }
                return shown.equals(words);
            }
        }, 5000);
    }
}
