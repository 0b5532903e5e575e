package com.cynovia.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;

import com.cynovia.reader.cache.ChapterCache;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.ui.LauncherActivity;
import com.cynovia.reader.ui.MainActivity;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the app as a user would: the server, then the launcher (twice, as the second start shows
 * the banners the first one loaded), its start button and the main screen, then the reading
 * screen with its menu, page modes and contents, and the purchase of a VIP chapter. It prints what each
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
            AppHost.tap(main, main.getString(R.string.add_book_stacks));
            AppHost.idleFor(3000);
            AppHost.tap(main, main.getString(R.string.directory));
            AppHost.idleFor(2000);
            show(main, "book-chapters");

            // The reading screen, as a book's chapter list opens it at a chapter.
            ReaderActivity.open(main, 5, 501);
            ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            show(reader, "reader-paging");
            reader.goNext();
            settle();
            show(reader, "reader-paging-next-page");
            tapPage(reader);
            showDialog(ShadowDialog.getLatestDialog(), "reader-menu");
            ShadowDialog.getLatestDialog().findViewById(R.id.button_appearance).performClick();
            settle();
            Dialog appearance = ShadowDialog.getLatestDialog();
            showDialog(appearance, "reader-appearance");
            ((ViewGroup) ((ViewGroup) appearance.findViewById(R.id.theme_list)).getChildAt(0)).getChildAt(1).performClick();
            appearance.dismiss();
            settle();
            show(reader, "reader-dark");
            tapPage(reader);
            ShadowDialog.getLatestDialog().findViewById(R.id.button_settings).performClick();
            settle();
            Dialog pageMode = ShadowDialog.getLatestDialog();
            showDialog(pageMode, "reader-page-mode");
            pageMode.findViewById(R.id.button_scrolling_mode).performClick();
            pageMode.dismiss();
            settle();
            show(reader, "reader-scrolling");
            reader.goNext();
            settle();
            show(reader, "reader-scrolling-next-page");
            reader.openMenu();
            settle();
            show(reader, "reader-contents");
            reader.finish();

            // A VIP chapter for a logged-in user with enough balance offers it for sale.
            AppEngine.getInstance().login("reader", "123456");
            ReaderActivity.open(main, 1, 103);
            ReaderActivity vip = Robolectric.buildActivity(ReaderActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    return dialog != null && dialog.findViewById(R.id.chapters_list) != null
                            && ((ListView) dialog.findViewById(R.id.chapters_list)).getCheckedItemCount() == 1;
                }
            }, 10000);
            settle();
            showDialog(ShadowDialog.getLatestDialog(), "reader-buy");
            final Dialog batch = ShadowDialog.getLatestDialog();
            batch.findViewById(R.id.buy).performClick();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return batch.findViewById(R.id.balance_enough_close) != null;
                }
            }, 10000);
            settle();
            showDialog(batch, "reader-bought");
            batch.findViewById(R.id.balance_enough_close).performClick();
            AppHost.idleFor(1000);
            settle();
            show(vip, "reader-vip-chapter");

            // The mine tab: the shelf with the book added from its detail page, the account.
            AppEngine.getInstance().logout();
            main.findViewById(R.id.btn_home_mine).performClick();
            AppHost.idleFor(1500);
            show(main, "mine-shelf");
            AppHost.tap(main, main.getString(R.string.user_center));
            AppHost.idleFor(500);
            show(main, "mine-login");
            ((EditText) main.findViewById(R.id.input_username)).setText("reader");
            ((EditText) main.findViewById(R.id.input_password)).setText("123456");
            main.findViewById(R.id.login_button).performClick();
            AppHost.idleFor(2000);
            show(main, "mine-profile");
            for (String item : main.getResources().getStringArray(R.array.user_center_menus2)) {
                if (item.equals("应用推荐") || item.equals("意见反馈")) {
                    continue;
                }
                AppHost.tap(main, item);
                AppHost.idleFor(2000);
                show(main, "menu-" + item);
                main.onBackPressed();
                AppHost.idleFor(500);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main thread's frames run, so views shown since are laid out. */
    private static void settle() throws Exception {
        AppHost.idleFor(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A tap in the middle of the page, which opens or closes the reader's menu. */
    private static void tapPage(Activity reader) throws Exception {
        View page = reader.findViewById(R.id.reader_content);
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, page.getWidth() / 2f,
                page.getHeight() / 2f, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f,
                page.getHeight() / 2f, 0));
        settle();
    }

    private static void showDialog(Dialog dialog, String name) throws Exception {
        System.out.println("== " + dialog.getClass().getSimpleName() + " (screenshot "
                + AppHost.screenshot(dialog.getWindow().getDecorView(), name) + ")");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + AppHost.screenText(activity)
                + "(screenshot " + AppHost.screenshot(activity, name) + ")");
    }
}
