/*
 * Opens the today-recommend tab and finds the pager's second page by the tag FragmentPagerAdapter
 * gives its fragments. It then scrolls that page's book list to load the second page of books and
 * reach the end of the list.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendListTest {

    @Test
    public void theRecommendListLoadsItsSecondPageThenTellsAllIsLoaded() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHost.tap(main, main.getString(R.string.today_recommend));
            Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_content_view);
            View page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
            // The first book's text appearing marks the first page as loaded.
            AppHost.waitFor(() -> AppHost.screenText(page).contains("云岭剑歌\n作者：苏听澜\n字数：512000\n夜航指南"), 10000);

            ListView list = ((PullToRefreshListView) page.findViewById(R.id.book_list_view)).getRefreshableView();
            // rows: the banners, the books, the loading footer
            assertEquals(1 + 4 + 1, list.getCount());
            // Selecting the footer row asks for the next page: 4 books become 6, so 1 + 6 + 1 = 8
            // rows.
            list.setSelection(list.getCount() - 1);
            AppHost.waitFor(() -> list.getCount() == 1 + 6 + 1, 10000);
            list.setSelection(list.getCount() - 1);
            AppHost.waitFor(() -> "已全部加载".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
            // After the all-loaded toast the footer is gone, leaving 7 rows, and the page text
            // ends with the last two books.
            assertEquals(1 + 6, list.getCount());
            assertTrue(AppHost.screenText(page).endsWith("长街烟火\n作者：何小满\n字数：158000\n纸上山河\n作者：顾南枝\n字数：97000\n"));
        } finally {
            server.stop();
        }
    }
}
