package com.cynovia.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.reader.cache.ChapterCache;
import com.cynovia.reader.ui.LauncherActivity;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the app as a user would: the server, then the launcher (twice, as the second start shows
 * the banners the first one loaded), its start button and the main screen. It prints what each
 * screen shows and saves a screenshot of each under target/screens.
 * Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer(Integer.getInteger("port", 8080));
        AppHost.grantPermissions();
        try {
            LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            AppHost.idleFor(2500);
            show(first, "launcher-first-start");
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ChapterCache.getInstance().getChapters() != null;
                }
            }, 10000);
            AppHost.idleFor(1000);
            first.finish();

            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            AppHost.idleFor(2500);
            show(launcher, "launcher");
            launcher.findViewById(R.id.startbotton).performClick();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppHost.idleFor(3000);
            show(main, "main");
            AppHost.tap(main, main.getString(R.string.today_recommend));
            AppHost.idleFor(2000);
            show(main, "store-recommend");
            AppHost.tap(main, main.getString(R.string.ranklist_title));
            AppHost.idleFor(2000);
            show(main, "store-ranking");
            AppHost.tap(main, "云岭剑歌");
            AppHost.idleFor(2000);
            show(main, "book-detail");
            AppHost.tap(main, main.getString(R.string.directory));
            AppHost.idleFor(2000);
            show(main, "book-chapters");
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + AppHost.screenText(activity)
                + "(screenshot " + AppHost.screenshot(activity, name) + ")");
    }
}
