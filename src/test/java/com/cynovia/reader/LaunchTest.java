/*
 * Checks the launcher's banner slideshow. On a first launch the slide shows one of the banner
 * string resources while BannerManager fetches the server's banners and their images. A second
 * launch then shows the server's titles and moves to another slide within three seconds, and its
 * start button opens the main screen and finishes the launcher. The second test leaves a launcher
 * with back and checks that its title stops changing.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cynovia.reader.engine.BannerManager;
import com.cynovia.reader.model.BannerItem;
import com.cynovia.reader.ui.LauncherActivity;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void aStartShowsTheBannersTheLastOneLoadedAndStartOpensTheMainScreen() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // 2.2 seconds of idle time let the first slide appear before its title is read.
            AppHost.idleFor(2200);
            assertTrue(Arrays.asList(first.getString(R.string.banner_1), first.getString(R.string.banner_2),
                    first.getString(R.string.banner_3)).contains(title(first)));
            final BannerManager manager = new BannerManager();
            // Polls until the banner list exists and the manager returns an image for every
            // banner, so the next launcher has the server's banners to show.
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    List banners = manager.getBannerList();
                    if (banners == null) {
                        return false;
                    }
                    for (Object banner : banners) {
                        if (manager.getBannerBitmap(((BannerItem) banner).getUrl()) == null) {
                            return false;
                        }
                    }
                    return true;
                }
            }, 10000);
            first.finish();

            LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            AppHost.idleFor(2200);
            List<String> serverTitles = Arrays.asList("新书上架：青灯夜渡", "完本推荐：云岭剑歌", "限时免费：星港来信");
            assertTrue(serverTitles.contains(title(second)));
            String shown = title(second);
            // After three more seconds the slide must have moved to a different server title.
            AppHost.idleFor(3000);
            assertTrue(serverTitles.contains(title(second)));
            assertNotEquals(shown, title(second));

            second.findViewById(R.id.startbotton).performClick();
            Intent next = shadowOf(second).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(second.isFinishing());
            // The main activity is built from the launcher's intent, and its tab bar labels must
            // be on screen.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            assertTrue(AppHost.screenText(main).contains("书城\n分类\n搜索\n我的"));
        } finally {
            server.stop();
        }
    }

    /** A launcher left without start or a swipe shows no more slides. */
    @Test
    public void aLauncherLeftWithTheBackKeyStopsItsSlideshow() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        controller.get().onBackPressed();
        // After back, the launcher goes through pause, stop and destroy; the title read after that
        // must stay the same for 3.5 seconds.
        controller.pause().stop().destroy();
        AppHost.idleFor(100);
        String shown = title(controller.get());
        AppHost.idleFor(3500);
        assertEquals(shown, title(controller.get()));
    }

    private static String title(LauncherActivity activity) {
        // Returns the current text of launch_title, which both tests use to tell slides apart.
        return ((TextView) activity.findViewById(R.id.launch_title)).getText().toString();
    }
}
