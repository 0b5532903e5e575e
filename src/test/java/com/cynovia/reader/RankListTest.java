/*
 * Opens the category tab, picks the length rank and follows its paged book list, using Screens to
 * scroll and count rows, while the stub server is stopped and restarted to make one page request
 * fail.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    /**
     * The length rank lists all 38 books, longest first, 10 a page, then says all are loaded. A
     * page that fails says so and is asked for again on the next scroll.
     */
    @Test
    public void aRankFromTheGridListsItsBooksPageByPage() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_home_classification).performClick();
            AppHost.idleFor(200);
            main.findViewById(R.id.category_tab).performClick();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return AppHost.screenText(main).contains("字数榜");
                }
            }, 5000);
            AppHost.tap(main.findViewById(R.id.list), "字数榜");
            AppHost.idleFor(200);
            ListView list = ((PullToRefreshListView) main.findViewById(R.id.book_list)).getRefreshableView();
            Screens.waitForCount(list, 10);
            // Book 2 heads the first page, the longest of the 38.
            assertEquals(Long.valueOf(2), Screens.ids(list).get(0));
            // With the server down, scrolling to the end makes the next page request fail, which
            // must raise the network error toast.
            server.stop();
            Screens.scrollToEnd(list);
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            }, 5000);
            assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            server = AppHost.startServer(0);
            // Scrolling back to the top and down again asks once more for the page that failed.
            list.setSelection(0);
            AppHost.idleFor(200);
            // Each scroll adds one page of 10: counts 20, 30, then 40 capped to 38, as the fourth
            // page holds only 8 books.
            for (int count = 20; count <= 40; count += 10) {
                Screens.scrollToEnd(list);
                Screens.waitForCount(list, Math.min(count, 38));
            }
            // One more scroll past the last book finds nothing left and must raise the all-loaded
            // toast.
            Screens.scrollToEnd(list);
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return main.getString(R.string.book_list_load_all).equals(ShadowToast.getTextOfLatestToast());
                }
            }, 5000);
            // 38 distinct ids confirm the retried page was added once and no book repeats.
            assertEquals(38, Screens.ids(list).stream().distinct().count());
            assertEquals(main.getString(R.string.book_list_load_all), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
