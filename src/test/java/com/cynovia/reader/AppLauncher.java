/*
 * Runs one walkthrough test in which each screen is reached from the intent the previous screen
 * recorded. Robolectric only records started activities, so getNextStartedActivity supplies the
 * intent from which the next activity is built. Waiting is done by AppHost.idleFor, which lets
 * real time pass while the main looper runs. settle also advances the looper clock so that delayed
 * frames run. show and showDialog print what is visible and save screenshots through AppHost. The
 * server is stopped before the last check and stopped again in finally.
 */
package com.cynovia.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;

import com.cynovia.reader.cache.BannerCache;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the app as a user would: the server, then the launcher (twice, as the second start shows
 * the banners the first one loaded), its start button and the main screen, then the reading screen
 * with a swipe, its menu, page modes and contents, the book opened again where it was left, a VIP
 * chapter that too little balance cannot buy, and the mine tab: the shelf, registration, login,
 * the account menu, feedback and the update check. It prints what each screen shows and saves a
 * screenshot of each under target/screens.
 * Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property and defaults to 8080.
        StubServer server = AppHost.startServer(Integer.getInteger("port", 8080));
        AppHost.grantPermissions();
        try {
            LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // Real time passes so that the launcher's delayed tasks can run before the screenshot.
            AppHost.idleFor(2500);
            show(first, "launcher-first-start");
            // The first start must have cached the banners, because the second launcher shows
            // them. The wait gives up after ten seconds.
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return BannerCache.getInstance().getBanners() != null;
                }
            }, 10000);
            AppHost.idleFor(1000);
            // Finished so that the next build is a fresh start that finds the cached banners.
            first.finish();

            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            AppHost.idleFor(2500);
            show(launcher, "launcher");
            launcher.findViewById(R.id.startbotton).performClick();
            // The recorded intent is passed to buildActivity, so MainActivity receives whatever
            // extras the launcher put in it.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppHost.idleFor(3000);
            show(main, "main");
            // Tabs are tapped by their string resources, so the taps follow the app's own wording.
            AppHost.tap(main, main.getString(R.string.today_recommend));
            AppHost.idleFor(2000);
            show(main, "store-recommend");
            AppHost.tap(main, main.getString(R.string.ranklist_title));
            AppHost.idleFor(2000);
            show(main, "store-ranking");
            // This title must be in the server's ranking data; otherwise tap throws an
            // AssertionError.
            AppHost.tap(main, "云岭剑歌");
            AppHost.idleFor(2000);
            show(main, "book-detail");
            // Adds the book to the shelf that the mine tab shows later.
            AppHost.tap(main, main.getString(R.string.add_book_stacks));
            AppHost.idleFor(3000);
            AppHost.tap(main, main.getString(R.string.directory));
            AppHost.idleFor(2000);
            show(main, "book-chapters");

            // The reading screen, as a book's chapter list opens it at a chapter.
            ReaderActivity.open(main, 5, 501);
            // Built from the intent that ReaderActivity.open recorded on main.
            ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            show(reader, "reader-paging");
            ReaderTest.swipe(reader, -1, 0);
            settle();
            show(reader, "reader-paging-swiped");
            tapPage(reader);
            // The tap opens the menu dialog, which is then the latest dialog.
            showDialog(ShadowDialog.getLatestDialog(), "reader-menu");
            ShadowDialog.getLatestDialog().findViewById(R.id.button_appearance).performClick();
            settle();
            Dialog appearance = ShadowDialog.getLatestDialog();
            showDialog(appearance, "reader-appearance");
            ((ViewGroup) ((ViewGroup) appearance.findViewById(R.id.theme_list)).getChildAt(0)).getChildAt(1).performClick();
            // Dismissed so that the reader is visible again for the screenshot.
            appearance.dismiss();
            settle();
            show(reader, "reader-dark");
            tapPage(reader);
            ShadowDialog.getLatestDialog().findViewById(R.id.button_settings).performClick();
            settle();
            Dialog pageMode = ShadowDialog.getLatestDialog();
            showDialog(pageMode, "reader-page-mode");
            // Switches to scrolling, then closes the dialog so the next screenshot shows the page
            // itself.
            pageMode.findViewById(R.id.button_scrolling_mode).performClick();
            pageMode.dismiss();
            settle();
            show(reader, "reader-scrolling");
            // Advances one page in scrolling mode.
            reader.goNext();
            settle();
            show(reader, "reader-scrolling-next-page");
            reader.openMenu();
            settle();
            show(reader, "reader-contents");
            // Tapped by the string resource's text in the contents the menu opened.
            AppHost.tap(reader, reader.getString(R.string.next_chapter));
            // Set before the reader finishes; the reopened reader's window brightness is printed
            // later.
            reader.setBrightness(80);
            settle();
            reader.finish();

            // Opened again without a chapter, as the shelf and the history open it.
            ReaderActivity.open(main, 5);
            // Without a chapter, the reader opens where the previous one left off.
            ReaderActivity resumed = Robolectric.buildActivity(ReaderActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            show(resumed, "reader-resumed");
            System.out.println("window brightness: " + resumed.getWindow().getAttributes().screenBrightness);
            resumed.finish();

            // A VIP chapter for a logged-in user offers it for sale; a new user has no coins, so
            // the purchase is refused and recharge is offered.
            AppEngine.getInstance().login("reader", "123456");
            // A chapter that is offered for sale to the logged-in user.
            ReaderActivity.open(main, 1, 103);
            ReaderActivity vip = Robolectric.buildActivity(ReaderActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // Waits for a dialog with a chapter list in which exactly one row is checked.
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
            // A new account has no coins, so buying is refused; the toast is printed.
            ShadowDialog.getLatestDialog().findViewById(R.id.buy).performClick();
            settle();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // What this button starts is printed from the next recorded intent, which is null if
            // nothing was started.
            ShadowDialog.getLatestDialog().findViewById(R.id.select_all_button).performClick();
            System.out.println("recharge opens: " + shadowOf(vip).getNextStartedActivity());
            vip.finish();

            // The mine tab: the shelf with the book added from its detail page, the account.
            AppEngine.getInstance().logout();
            // Logged out so that the mine tab shows the shelf and the login form.
            main.findViewById(R.id.btn_home_mine).performClick();
            AppHost.idleFor(1500);
            show(main, "mine-shelf");
            AppHost.tap(main, main.getString(R.string.user_center));
            AppHost.idleFor(500);
            show(main, "mine-login");
            // The settings' update check against the server's latest version: the same, then a newer one.
            AppHost.tap(main, "检查更新");
            AppHost.idleFor(1000);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // All three fields change, so the next check reports a newer version along with its
            // log.
            server.vendor().latest().put("version_code", 2);
            server.vendor().latest().put("version", "1.1");
            server.vendor().latest().put("update_log", "新增夜间模式。");
            AppHost.tap(main, "检查更新");
            AppHost.idleFor(1000);
            showDialog(ShadowAlertDialog.getLatestAlertDialog(), "update-newer");
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            AppHost.tap(main, "注册");
            AppHost.idleFor(500);
            ((EditText) main.findViewById(R.id.register_username)).setText("雾里看花");
            ((EditText) main.findViewById(R.id.input_password)).setText("flower135");
            ((EditText) main.findViewById(R.id.input_confirm)).setText("flower999");
            // The passwords differ, so no account is created.
            main.findViewById(R.id.submit).performClick();
            AppHost.idleFor(1000);
            show(main, "mine-register-mismatch");
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Goes back to the login form.
            main.onBackPressed();
            AppHost.idleFor(500);
            ((EditText) main.findViewById(R.id.input_username)).setText("reader");
            ((EditText) main.findViewById(R.id.input_password)).setText("123456");
            main.findViewById(R.id.login_button).performClick();
            AppHost.idleFor(2000);
            show(main, "mine-profile");
            // Visits each account menu entry except one, going back after each.
            for (String item : main.getResources().getStringArray(R.array.user_center_menus2)) {
                if (item.equals("应用推荐")) {
                    continue;
                }
                AppHost.tap(main, item);
                AppHost.idleFor(2000);
                // Feedback opens a dialog, not a screen. It is submitted there, and the back press
                // the other entries need is skipped.
                if (item.equals("意见反馈")) {
                    AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
                    ((EditText) shadowOf(feedback).getView()).setText("夜间模式的字再大一些");
                    showDialog(feedback, "menu-" + item);
                    feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    AppHost.idleFor(1000);
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; the server keeps "
                            + server.vendor().feedback());
                    continue;
                }
                show(main, "menu-" + item);
                // Submits a code on the voucher screen and prints the toast it gets.
                if (item.equals("兑换券")) {
                    ((EditText) main.findViewById(R.id.input)).setText("NOCODE1");
                    main.findViewById(R.id.submit).performClick();
                    AppHost.idleFor(1000);
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                main.onBackPressed();
                AppHost.idleFor(500);
            }

            // Logged out again, the settings' update check with the server down.
            AppHost.tap(main, "退出登录");
            AppHost.idleFor(500);
            // Stopped first so that the update check meets a server that does not answer.
            server.stop();
            AppHost.tap(main, "检查更新");
            AppHost.idleFor(1000);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            // Also runs on the normal path, where the server has already been stopped.
            server.stop();
        }
    }

    /** Lets the main thread's frames run, so views shown since are laid out. */
    private static void settle() throws Exception {
        // First passes 300 ms of real time. Then the looper's clock moves 500 ms ahead so that
        // delayed frames and animations run.
        AppHost.idleFor(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A tap in the middle of the page, which opens or closes the reader's menu. */
    private static void tapPage(Activity reader) throws Exception {
        View page = reader.findViewById(R.id.reader_content);
        // Down and up share one point and are 50 ms apart, short enough to count as a tap.
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, page.getWidth() / 2f,
                page.getHeight() / 2f, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f,
                page.getHeight() / 2f, 0));
        settle();
    }

    private static void showDialog(Dialog dialog, String name) throws Exception {
        // For a dialog only the screenshot path is printed; its text is not collected.
        System.out.println("== " + dialog.getClass().getSimpleName() + " (screenshot "
                + AppHost.screenshot(dialog.getWindow().getDecorView(), name) + ")");
    }

    private static void show(Activity activity, String name) throws Exception {
        // Prints the visible texts, one per line, followed by where the screenshot was saved.
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + AppHost.screenText(activity)
                + "(screenshot " + AppHost.screenshot(activity, name) + ")");
    }
}
