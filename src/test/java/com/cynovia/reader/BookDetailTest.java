/*
 * Opens a book from the home list and checks its detail page, then the comment flow. While logged
 * out, commenting leads through a dialog to the login page. Once logged in, an unchanged comment
 * fails and a written one succeeds and is listed first. openBook runs twice, at the start and
 * again after going back, so the posted comment is shown to come back from the server and not only
 * from the view.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BookDetailTest {

    @Test
    public void theDetailShowsTheBookAndItsCommentsAndKeepsAPostedComment() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = started.get();
            openBook(main);
            // The whole top of the page is compared in order, including the single existing
            // comment the stub server returns.
            assertTrue(AppHost.screenText(main).startsWith("云岭剑歌\n作者：苏听澜\n已完结\n更新时间：2013-11-02 20:15:00\n"
                    + "字数：512000\n加入书架\n目录\n少年离开云岭，只带一柄断剑和师父留下的半首歌。\n评论\n最新评论\n"
                    + "reader\n2014-05-18 08:40\n结尾的剑诀很妙，完本撒花。\n"));

            // logged out, a comment asks to log in first, on the login page; its back arrow returns here
            AppHost.tap(main, "评论");
            // While logged out, the comment tap opens a dialog, and its positive button starts the
            // login screen.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
            // The login intent is handed back to the same main activity through newIntent, which
            // is how the login page shows up in it here.
            started.newIntent(shadowOf(main).getNextStartedActivity());
            AppHost.idleFor(200);
            ((EditText) main.findViewById(R.id.text_username)).setText("reader");
            ((EditText) main.findViewById(R.id.text_password)).setText("123456");
            main.findViewById(R.id.button_login).performClick();
            PaymentTest.waitFor(main, "登录成功");
            // The navigation button leads from the login page back to the book detail, which the
            // wait for the newest-comments heading confirms.
            main.findViewById(R.id.button_navi).performClick();
            PaymentTest.waitFor(main, "最新评论");

            EditText input = (EditText) main.findViewById(R.id.comment_content);
            AppHost.tap(main, "评论");
            // With the input still holding its default text, the comment is refused, and the field
            // keeps that text afterwards.
            AppHost.waitFor(() -> "评论失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
            assertEquals("说说你的看法", input.getText().toString());

            input.setText("后半首歌在哪里？");
            AppHost.tap(main, "评论");
            AppHost.waitFor(() -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
            // A successful comment clears the input and shows a new entry by reader directly under
            // the newest-comments heading.
            assertEquals("", input.getText().toString());
            assertTrue(AppHost.screenText(main).contains("最新评论\nreader\n"));

            main.onBackPressed();
            openBook(main);
            // After reopening, the new comment comes before the older one; its time is matched
            // loosely with \S+ \S+ because it is stamped when posted.
            assertTrue(AppHost.screenText(main).matches("(?s).*最新评论\nreader\n\\S+ \\S+\n后半首歌在哪里？\n"
                    + "reader\n2014-05-18 08:40\n结尾的剑诀很妙，完本撒花。\n.*"));
        } finally {
            server.stop();
        }
    }

    /**
     * Waits for the hot list to show the book, taps it, then waits until its existing comment has
     * loaded, so callers see the complete detail page.
     */
    private static void openBook(MainActivity main) throws Exception {
        AppHost.waitFor(() -> AppHost.screenText(main).contains("热门\n青灯夜渡\n星港来信\n云岭剑歌\n"), 10000);
        AppHost.tap(main, "云岭剑歌");
        AppHost.waitFor(() -> AppHost.screenText(main).contains("\n结尾的剑诀很妙，完本撒花。\n"), 10000);
    }
}
