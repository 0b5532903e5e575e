package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cynovia.reader.data.ReadRecordDao;
import com.cynovia.reader.engine.ReaderSettings;
import com.cynovia.reader.engine.Theme;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * An online book opened at a chapter, as the book detail's chapter list opens it, and again
 * without one, as the shelf opens it: the read record and the kept brightness, the contents,
 * swipes and chapter turns in both page modes, the menu's navigation, page mode, direction and
 * theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void anOnlineBookOpensAtItsChapterAndTurnsChaptersInBothModes() throws Exception {
        StubServer server = AppHost.startServer(0);
        try {
            ReaderActivity first = open(5, 502);
            showsText(first, "第二章 成真\n\n");
            first.setBrightness(80);
            ReaderActivity paged = open(5, 0);
            showsText(paged, "第二章 成真\n\n");
            assertEquals(0.8f, paged.getWindow().getAttributes().screenBrightness, 0f);
            menuButton(paged, R.id.button_menu);
            // Robolectric draws no frames, so the drawer does not slide open; its row is clicked.
            ListView contents = (ListView) paged.findViewById(R.id.toc_list);
            contents.performItemClick(contents.getChildAt(0), 0, contents.getItemIdAtPosition(0));
            showsText(paged, "第一章 画师\n\n");
            swipe(paged, -1, 0);
            showsText(paged, "冬天河面结冰");
            assertEquals(0, paged.getReadingProgress());
            menuButton(paged, R.id.button_settings).findViewById(R.id.button_vertical_scrolling_direction).performClick();
            swipe(paged, 0, 1);
            showsText(paged, "第一章 画师\n\n");
            swipe(paged, 0, -1);
            swipe(paged, 0, -1);
            showsText(paged, "第二章 成真\n\n");

            ReaderActivity reader = open(6, 602);
            showsText(reader, "第二章 海边");
            reader.goNext();
            showsText(reader, "第三章 日出");
            reader.goNext();
            assertEquals(reader.getString(R.string.end_tip), ShadowToast.getTextOfLatestToast());
            assertEquals(603, new ReadRecordDao().getRecord(6).getChapterId());
            Dialog navigation = menuButton(reader, R.id.button_navigation);
            navigation.findViewById(R.id.button_left).performClick();
            showsText(reader, "第二章 海边");
            navigation.findViewById(R.id.button_right).performClick();
            showsText(reader, "第三章 日出");

            menuButton(reader, R.id.button_settings).findViewById(R.id.button_scrolling_mode).performClick();
            assertEquals("Scrolling", AppSettings.getInstance().getPageMode());
            showsText(reader, "第三章 日出");
            reader.goPrevious();
            showsText(reader, "第二章 海边");
            AppHost.tap(reader, reader.getString(R.string.next_chapter));
            showsText(reader, "第三章 日出");

            menuButton(reader, R.id.button_appearance);
            AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reader.getString(R.string.theme_dark));
            assertEquals("defaultDark", AppSettings.getInstance().getThemeName());
            assertEquals(Theme.getTheme("defaultDark").getTextColor(), ReaderSettings.getInstance().getTextColor());
            assertTrue(Theme.getTheme("defaultDark").isDark());
            assertFalse(Theme.getTheme("defaultLight").isDark() || Theme.getTheme("default").isDark());

            server.stop();
            reader.seekTo(0);
            showsText(reader, reader.getString(R.string.network_error_tips));
        } finally {
            server.stop();
        }
    }

    /** Opens the book at the chapter; 0 opens it without one, as the shelf and the history do. */
    static ReaderActivity open(long bookId, long chapterId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (chapterId == 0) {
            ReaderActivity.open(host, bookId);
        } else {
            ReaderActivity.open(host, bookId, chapterId);
        }
        return Robolectric.buildActivity(ReaderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static void showsText(final Activity activity, final String text) throws Exception {
        try {
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Lets the frames run, so views added since are laid out.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    return AppHost.screenText(activity).contains(text);
                }
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in:\n" + AppHost.screenText(activity));
        }
    }

    /** Swipes across the middle of the page, a third of its size in each direction given. */
    static void swipe(ReaderActivity reader, int dx, int dy) {
        View page = reader.findViewById(R.id.reader_content);
        // Apart from the last tap by more than a double tap's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            reader.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action,
                    x + dx * i * page.getWidth() / 12f, y + dy * i * page.getHeight() / 12f, 0));
        }
    }

    /** Taps the middle of the page, which opens the menu, and clicks the menu's button. */
    static Dialog menuButton(ReaderActivity reader, int buttonId) {
        View page = reader.findViewById(R.id.reader_content);
        // Apart from the last tap by more than a double tap's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long now = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(buttonId).performClick();
        assertFalse(menu.isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
