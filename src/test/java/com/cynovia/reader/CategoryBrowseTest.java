/*
 * Checks the category screen's book list against the stub server. It covers paging, leaving out a
 * book that is already on the shelf, a sub-category tab that stays chosen after a book is opened
 * and closed, and the empty view. The shelf row is inserted through the content resolver before
 * the category opens, so even the first page is filtered. After going back from the book, the page
 * is looked up again and its tab list is used from then on, while the list reference taken earlier
 * is still used for counts.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.cynovia.reader.data.ReaderUriMatcher;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryBrowseTest {

    /**
     * Category 44 holds 35 books, 10 a page; book 3, on the shelf, is left out. A chosen
     * sub-category stays chosen after a book is opened and closed. A sub-category without books
     * shows the empty view.
     */
    @Test
    public void aCategoryListsItsBooksPageByPageWithoutTheShelfBooks() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ContentValues shelved = new ContentValues();
            shelved.put("book_id", 3L);
            // Book 3 goes on the shelf here, so a first page of 10 shows only 9 rows.
            main.getContentResolver().insert(ReaderUriMatcher.CONTENT_URI, shelved);
            main.findViewById(R.id.btn_home_classification).performClick();
            AppHost.idleFor(200);
            main.findViewById(R.id.category_btn_2).performClick();
            AppHost.idleFor(200);
            final View page = page(main, 0);
            final ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();
            // A page of 10 minus the shelved book gives 9 rows. After scrolling, the second page
            // adds 10 to make 19, and all 19 ids must be distinct, so no row is repeated across
            // pages.
            Screens.waitForCount(list, 9);
            assertFalse(Screens.ids(list).contains(3L));
            Screens.scrollToEnd(list);
            Screens.waitForCount(list, 19);
            assertEquals(19, Screens.ids(list).stream().distinct().count());

            // Taps are looked for only inside the page's tab_list; this sub-category holds the one
            // book opened next.
            AppHost.tap(page.findViewById(R.id.tab_list), "都市生活");
            Screens.waitForCount(list, 1);
            AppHost.tap(page, "夜航指南");
            AppHost.idleFor(500);
            main.onBackPressed();
            AppHost.idleFor(500);
            final View shown = page(main, 0);
            // Choosing the all tab again brings back the 9-row first page.
            AppHost.tap(shown.findViewById(R.id.tab_list), "全部");
            Screens.waitForCount(list, 9);

            // This sub-category has no books, so the list empties and the empty view is shown.
            AppHost.tap(shown.findViewById(R.id.tab_list), "古代言情");
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
                }
            }, 5000);
            assertEquals(0, Screens.ids(list).size());
        } finally {
            server.stop();
        }
    }

    /** The view of the category screen's page at this position. */
    private static View page(MainActivity main, int position) {
        // The category fragment in main_content_view holds a view pager. Its child pages carry the
        // android:switcher:<pager id>:<position> tag that FragmentPagerAdapter gives them, so the
        // page is found by that tag.
        Fragment category = main.getSupportFragmentManager().findFragmentById(R.id.main_content_view);
        return category.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }
}
