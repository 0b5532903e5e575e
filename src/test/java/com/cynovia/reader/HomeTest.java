/*
 * Starts the main screen with no server and checks that the home page offers retry. It then starts
 * the server and checks that retry fills the hot, recommended and best-seller lists in that order.
 * Switching to another tab and back must keep those lists, and tapping a title must open its
 * detail page.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertTrue;

import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    @Test
    public void aFailedLoadOffersRetryThenTheHomeShowsTheServersListsAndATagOpensItsBook() throws Exception {
        // Starting and stopping the server at once makes the first load fail.
        AppHost.startServer(0).stop();
        AppHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.screenText(main).contains("加载失败\n重试"), 10000);

        StubServer server = AppHost.startServer(0);
        try {
            AppHost.tap(main, "重试");
            AppHost.waitFor(() -> AppHost.screenText(main).contains(
                    "热门\n青灯夜渡\n星港来信\n云岭剑歌\n强推\n夜航指南\n长街烟火\n畅销\n夜航指南\n长街烟火\n青灯夜渡\n异闻录·天狗"), 10000);
            // Once the lists have loaded, the two-item banner must be on screen.
            assertTrue(main.findViewById(R.id.two_item_banner).isShown());

            // another tab and back: the store keeps its pages
            AppHost.tap(main, "分类");
            AppHost.tap(main, "书城");
            AppHost.waitFor(() -> AppHost.screenText(main).contains("热门\n青灯夜渡\n星港来信\n"), 10000);

            AppHost.tap(main, "星港来信");
            AppHost.waitFor(() -> AppHost.screenText(main).startsWith("星港来信\n作者：陆遥\n"), 10000);
        } finally {
            server.stop();
        }
    }
}
