/*
 * Drives MainActivity's mine tab through one session against a StubServer on port 0. The session
 * checks for updates, sends feedback, turns on volume-key paging, registers with bad then good
 * input, logs out, logs in with a missing, a wrong and then the right password, and logs out
 * again. Each step waits for the toast or screen text that the previous action should produce.
 * Changes the test makes to the server's vendor data take effect on the next request. The server
 * is stopped in finally, even when an assertion fails.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void checkUpdatesSendFeedbackRegisterLogOutLogInWithAWrongThenTheRightPasswordAndLogOut() throws Exception {
        // Must come before the activity is built, because startServer sets the server address in
        // the app's settings.
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_home_mine).performClick();
            PaymentTest.waitFor(main, "我的账号");
            AppHost.tap(main, "我的账号");
            PaymentTest.waitFor(main, "检查更新");
            AppHost.tap(main, "检查更新");
            PaymentTest.waitForToast("当前已是最新版本");
            // Raising the server's version code makes the next check report a newer version, which
            // shows an alert dialog instead of a toast.
            server.vendor().latest().put("version_code", 2);
            AppHost.tap(main, "检查更新");
            AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
            assertEquals("首个版本。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            AppHost.tap(main, "意见反馈");
            // The feedback dialog is the latest alert, and its custom view is the text field.
            AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(feedback).getView()).setText("字太小");
            feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            PaymentTest.waitForToast("反馈已发送");
            // The server must have recorded exactly this one text.
            assertEquals(Arrays.asList("字太小"), server.vendor().feedback());
            AppHost.tap(main, "音量键翻页");
            // The setting must be on after a single tap.
            assertTrue(AppSettings.getInstance().isVolumeKeyPaging());
            AppHost.tap(main, "注册");
            AppHost.waitFor(() -> main.findViewById(R.id.register_username) != null, 10000);
            type(main, R.id.register_username, "小舟");
            // A three-letter password fails the length check before the confirmation is compared.
            type(main, R.id.input_password, "abc");
            type(main, R.id.input_confirm, "abc");
            main.findViewById(R.id.submit).performClick();
            PaymentTest.waitForToast("密码长度应为6到16位");
            type(main, R.id.input_password, "abc123");
            // The length is valid now, so the mismatch is what gets rejected.
            type(main, R.id.input_confirm, "abc124");
            main.findViewById(R.id.submit).performClick();
            PaymentTest.waitForToast("两次输入的密码不一致");
            // Neither failed submission may leave a user logged in.
            assertFalse(AppEngine.getInstance().isLoggedIn());
            type(main, R.id.input_confirm, "abc123");
            main.findViewById(R.id.submit).performClick();
            // After registration the profile shows the name and points only. The screen after
            // login also lists the chapters read.
            PaymentTest.waitFor(main, "小舟\n积分：\n0\n");

            AppHost.tap(main, "退出登录");
            PaymentTest.waitFor(main, "关于我们");
            type(main, R.id.input_username, "小舟");
            // The password field is still empty at this point, so the missing-password toast comes
            // first.
            main.findViewById(R.id.login_button).performClick();
            PaymentTest.waitForToast("请输入密码");
            type(main, R.id.input_password, "abc124");
            main.findViewById(R.id.login_button).performClick();
            PaymentTest.waitForToast("用户名或密码错误");
            type(main, R.id.input_password, "abc123");
            main.findViewById(R.id.login_button).performClick();
            PaymentTest.waitFor(main, "小舟\n积分：\n0\n已读章节：\n0\n");

            AppHost.tap(main, "退出登录");
            PaymentTest.waitFor(main, "关于我们");
            // Logging out must bring back a visible login form.
            assertTrue(((EditText) main.findViewById(R.id.input_username)).isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }
}
