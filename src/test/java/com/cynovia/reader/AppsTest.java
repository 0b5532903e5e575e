/*
 * Drives the app from the main screen's mine tab through the account page to the recommended-apps
 * list, then checks that a row far down that list opens its download link. A stub server is
 * started before the activity and stopped in the finally block, so it is released even when a step
 * fails. Robolectric does not launch started activities on its own, so the apps activity is built
 * from the intent that the main activity started.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cynovia.reader.apps.AppListActivity;
import com.cynovia.reader.pulltorefresh.library.PullToRefreshListView;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void theAppsListLoadsASecondPageAndARowOpensItsLink() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_home_mine).performClick();
            PaymentTest.waitFor(main, "我的账号");
            AppHost.tap(main, "我的账号");
            ((ListView) main.findViewById(R.id.list_view)).setSelection(4);
            PaymentTest.waitFor(main, "应用推荐");
            AppHost.tap(main, "应用推荐");
            AppListActivity apps = Robolectric.buildActivity(AppListActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            PaymentTest.waitFor(apps, "书签同步");
            ListView list = ((PullToRefreshListView) apps.findViewById(R.id.list_view)).getRefreshableView();
            // Selecting the last row makes the list ask for its next page; there are up to five
            // tries, half a second each, before the row must be there to tap.
            for (int i = 0; i < 5 && !AppHost.screenText(apps).contains("有声书"); i++) {
                list.setSelection(list.getCount() - 1);
                AppHost.idleFor(500);
            }
            AppHost.tap(apps, "有声书");
            Intent view = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The link carries the stub server's own port, so the expected URL is built from
            // server.getPort().
            assertEquals("http://localhost:" + server.getPort() + "/downloads/com.example.audiobook.apk",
                    view.getDataString());
        } finally {
            server.stop();
        }
    }
}
