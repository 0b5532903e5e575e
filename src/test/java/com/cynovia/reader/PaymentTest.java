/*
 * Drives one MainActivity against a stub server through login and the recharge page, then tries
 * each payment method while the stub reports payments unpaid, and a card recharge once it reports
 * them paid. User 1's balance is read straight from the stub to confirm that only the paid
 * recharge changes it. openRecharge and the two wait helpers poll the screen or the latest toast
 * for up to ten seconds, so each step waits for the previous one's network work to show before
 * acting.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynovia.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void eachMethodReportsUnpaidAndAPaidCardRechargeRaisesTheBalanceAndShowsInThePayRecords() throws Exception {
        StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            final MainActivity main = controller.get();
            MainActivity.openRecharge(main);
            // Activities the main screen asks to start are handed back to the same controller as
            // new intents, so one MainActivity keeps every page; the pause lets the first hand-off
            // settle before the next started intent is read.
            controller.newIntent(shadowOf(main).getNextStartedActivity());
            AppHost.idleFor(200);
            controller.newIntent(shadowOf(main).getNextStartedActivity());
            AppHost.waitFor(() -> main.findViewById(R.id.text_username) != null, 10000);
            ((EditText) main.findViewById(R.id.text_username)).setText("reader");
            ((EditText) main.findViewById(R.id.text_password)).setText("123456");
            main.findViewById(R.id.button_login).performClick();
            waitFor(main, "登录成功");
            main.findViewById(R.id.btn_home_mine).performClick();
            openRecharge(main);

            // The first method's button, pressed while nothing is paid, must end in an alert
            // dialog with status code 4000.
            main.findViewById(R.id.btn_pay).performClick();
            AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
            assertEquals("支付失败。交易状态码:4000",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            AppHost.tap(main, "手机充值卡");
            ((EditText) main.findViewById(R.id.cardNumInput)).setText("12345678901234");
            ((EditText) main.findViewById(R.id.cardPasswordInput)).setText("1234567890123456789");
            main.findViewById(R.id.btn_pay).performClick();
            // A 14-digit card number is refused locally with a toast; the 15-digit one passes that
            // check and reaches the stub, which still reports the payment unpaid.
            waitForToast("请输入正确的卡号和密码");
            ((EditText) main.findViewById(R.id.cardNumInput)).setText("123456789012345");
            main.findViewById(R.id.btn_pay).performClick();
            waitForToast("支付未完成：未付款");

            AppHost.tap(main, "短信充值");
            main.findViewById(R.id.btn_pay).performClick();
            AppHost.idleFor(300);
            // The SMS method first shows a dialog whose action button confirms; only then is the
            // text CZ#1#10 sent and the unpaid status 0 shown.
            ShadowDialog.getLatestDialog().findViewById(R.id.action).performClick();
            waitFor(main, "未付款（状态码 0）");
            assertEquals("CZ#1#10", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
            assertEquals(0L, server.users().user(1).get("balance"));

            // From here the stub reports payments paid; backing out and reopening gives a fresh
            // recharge page before the card is tried again.
            server.pay().setPaid(true);
            main.onBackPressed();
            openRecharge(main);
            AppHost.tap(main, "手机充值卡");
            ((EditText) main.findViewById(R.id.cardNumInput)).setText("123456789012345");
            ((EditText) main.findViewById(R.id.cardPasswordInput)).setText("1234567890123456789");
            main.findViewById(R.id.btn_pay).performClick();
            waitFor(main, "充值成功（状态码 1）");
            // The paid card recharge raises user 1's balance from 0 to 50 × 90 = 4500, the figure
            // the pay records page must then show.
            assertEquals(50L * 90, server.users().user(1).get("balance"));
            main.findViewById(R.id.record_title).performClick();
            waitFor(main, "余额4500书币");
            assertTrue(AppHost.screenText(main).contains("充值50元"));
        } finally {
            server.stop();
        }
    }

    /** Opens the recharge page from the account page's menu. */
    private static void openRecharge(MainActivity main) throws Exception {
        waitFor(main, "我的账号");
        AppHost.tap(main, "我的账号");
        waitFor(main, "充值\n阅读记录");
        AppHost.tap(main, "充值");
        waitFor(main, "钱币购买");
    }

    static void waitFor(final Activity activity, final String text) throws Exception {
        AppHost.waitFor(() -> AppHost.screenText(activity).contains(text), 10000);
    }

    static void waitForToast(final String text) throws Exception {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
