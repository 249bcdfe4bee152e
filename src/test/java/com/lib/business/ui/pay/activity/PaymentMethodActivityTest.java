/*
 * Drives PaymentMethodActivity against a backend started anew before each test, for recharges by
 * WeChat pay and Alipay and for a contact order paid from the balance. Each test picks a method,
 * taps the charge button, follows the screens the app starts with started() and open(), and checks
 * the shown text together with the balance the server holds. The WeChat and Alipay results are set
 * through their test hooks before the tap that uses them. The first attempt in each recharge test
 * has no success result, so it must end in a cancel or failure toast and leave the balance at
 * 0.00.
 */
package com.lib.business.ui.pay.activity;

import static com.lib.business.ui.pay.activity.PayScreens.installWechat;
import static com.lib.business.ui.pay.activity.PayScreens.login;
import static com.lib.business.ui.pay.activity.PayScreens.open;
import static com.lib.business.ui.pay.activity.PayScreens.started;
import static com.lib.business.ui.pay.activity.PayScreens.tap;
import static com.lib.business.ui.pay.activity.PayScreens.tapDialog;
import static com.lib.business.ui.pay.activity.PayScreens.passwordInput;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.common.dialog.MessageDialog;
import com.lib.business.common.dialog.PayPasswordDialog;
import com.lib.core.widgets.other.CustomEditText;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.HashMap;
import java.util.Map;

/** Jobs 55–58: recharge by WeChat pay or Alipay, pay a contact order from the balance, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {
    /**
     * Assigned in setUp before each test; login() and every balance or order assertion go through
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The extras RechargeActivity gives the payment screen. */
    private static Intent recharge(String amount) {
        // Payment 0 with type "recharge" matches the extras RechargeActivityTest checks on the
        // intent RechargeActivity sends, so the screen starts as a recharge would; the amount
        // stays as typed, e.g. "10", and is formatted later as "10.00元".
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("common_pay_params_payment", 0).putExtra("common_pay_params_amount", amount)
                .putExtra("common_pay_params_target", "cash").putExtra("common_pay_params_name", "充值余额")
                .putExtra("common_pay_params_type", "recharge");
    }

    /**
     * Four stages in order: no method chosen gives a toast; WeChat chosen but not installed gives
     * a MessageDialog; installed with no success result is cancelled; only after ERR_OK is set is
     * the balance credited.
     */
    @Test
    public void rechargeByWechatPayCreditsTheBalanceOnlyWhenWechatPaid() throws Exception {
        String user = login(server, "13809000021", false);
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class, recharge("10")).setup().get();
        tap(payment, R.id.btn_charge);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Selecting the method is a separate tap; the earlier charge tap without it only produced
        // the toast.
        tap(payment, R.id.rl_wechat);
        tap(payment, R.id.btn_charge);
        // The not-installed message arrives as a dialog after background work, hence the wait
        // before reading its text.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(payment.getString(R.string.wechat_no_install),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        installWechat();
        tap(payment, R.id.btn_charge);
        // Creates the screen the app launched towards WeChat; with no pay result set it reports a
        // cancel.
        open(started());
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // The cancelled payment leaves the balance at its starting 0.00.
        assertEquals("0.00", server.balance(user));

        // A new screen for the paid attempt; the ERR_OK hook is set before the charge tap so the
        // WeChat screen opened next reports success.
        payment = Robolectric.buildActivity(PaymentMethodActivity.class, recharge("10")).setup().get();
        WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_OK);
        tap(payment, R.id.rl_wechat);
        tap(payment, R.id.btn_charge);
        open(started());
        // Once paid, the payment screen finishes itself and ChargeSuccessActivity is the next
        // started screen.
        assertTrue(payment.isFinishing());
        ChargeSuccessActivity success = open(started());
        assertEquals("充值成功", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        // The typed amount "10" appears with two decimal places.
        assertEquals("10.00元", ((TextView) success.findViewById(R.id.tv_mana)).getText().toString());
        assertEquals("微信支付", ((TextView) success.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("10.00", server.balance(user));
    }

    /**
     * Goes from the wallet through RechargeActivity to PaymentMethodActivity via the
     * started-screen queue, keeping the wallet open so its balance and record list can be checked
     * after the recharge.
     */
    @Test
    public void rechargeByAlipayFromTheWalletShowsTheNewBalanceAndRecord() throws Exception {
        String user = login(server, "13809000022", false);
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        tap(cash, R.id.btn_charge);
        RechargeActivity recharge = open(started());
        ((CustomEditText) recharge.findViewById(R.id.et_value)).getEditText().setText("8");
        tap(recharge, R.id.btn_charge);
        PaymentMethodActivity payment = open(started());
        tap(payment, R.id.rl_alipay);
        tap(payment, R.id.btn_charge);
        // With no result status set, the Alipay call fails and the toast appears after background
        // work.
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", server.balance(user));

        // With this status set, the next Alipay call succeeds, as the credited 8.00 below shows.
        PayTask.setNextResultStatus("9000");
        // Same screen reused; Alipay stays selected from the earlier tap.
        tap(payment, R.id.btn_charge);
        ChargeSuccessActivity success = open(started());
        assertEquals("支付宝支付", ((TextView) success.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("8.00", server.balance(user));
        TextView balance = cash.findViewById(R.id.tv_value);
        // The wallet screen still open updates its balance after the recharge, so the test waits
        // for the new text.
        Backend.waitFor(() -> "8.00".equals(balance.getText().toString()));
        // The record row in the wallet list shows the credit as "+8.00元".
        assertEquals("+8.00元", ((TextView) cash.findViewById(R.id.xrv_rank_list).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void contactOrderPaidFromTheBalanceWithTheTradePassword() throws Exception {
        String payer = login(server, "13809000023", false);
        // The target asks a price of 20 with trade authorization on; that price becomes the order
        // amount "20.00" passed in the extras.
        Map<String, String> price = new HashMap<>();
        price.put("trade_authorization", "1");
        price.put("trade_pricing", "20");
        String target = server.addMember("13809000024", "abc12345", price);
        String order = server.contactOrder(payer, target);
        // 15 is below the 20.00 price, so the balance row must be disabled and labelled
        // insufficient.
        server.setBalance(payer, "15");
        Intent contact = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("common_pay_params_payment", 1).putExtra("common_pay_params_amount", "20.00")
                .putExtra("common_pay_params_type", "liao").putExtra("common_pay_params_target", target)
                .putExtra("common_pay_params_order_no", order).putExtra("common_pay_params_name", "撩TA");
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class, contact).setup().get();
        TextView account = payment.findViewById(R.id.tv_user_account);
        Backend.waitFor(() -> "余额15.00元（余额不足）".equals(account.getText().toString()));
        assertFalse(payment.findViewById(R.id.rl_user_account).isEnabled());

        // Balance and trade password change on the server, so a new screen is built to load them.
        server.setBalance(payer, "50");
        server.setProfile(payer, "trade_password", "246810");
        payment = Robolectric.buildActivity(PaymentMethodActivity.class, contact).setup().get();
        // paying before the balance has arrived asks for it again
        tap(payment, R.id.rl_user_account);
        tap(payment, R.id.btn_charge);
        TextView enough = payment.findViewById(R.id.tv_user_account);
        // Once the 50.00 balance has arrived, the insufficient note is gone and the row can be
        // chosen.
        Backend.waitFor(() -> "50.00元".equals(enough.getText().toString()));
        tap(payment, R.id.rl_user_account);
        tap(payment, R.id.btn_charge);
        PayPasswordDialog password = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        // A wrong six-digit password; filling the field is enough to submit it, no button is
        // tapped.
        passwordInput(password).setText("111111");
        // The password dialog is replaced by the error dialog.
        Backend.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog));
        assertEquals("支付密码错误，请重试", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming the error clears the digits of the same PayPasswordDialog, which is reused
        // for the retry; the order status is still "4".
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", passwordInput(password).getText().toString());
        assertEquals("4", server.orderStatus(order));

        // Registered just before the correct password so only events of the successful payment are
        // recorded.
        PayScreens.Heard profile = new PayScreens.Heard();
        EventBus.getDefault().register(profile);
        passwordInput(password).setText("246810");
        Intent result = started();
        // The result carries payment type 1, the same value that selected the balance in the
        // extras.
        assertEquals(1, result.getIntExtra("common_payment_type", 0));
        ChargeSuccessActivity success = open(result);
        // Unregistered before asserting so no later post can change the list.
        EventBus.getDefault().unregister(profile);
        // Exactly one event: a LiaoEvent with message "unpass".
        assertEquals("[liao unpass]", profile.events.toString());
        assertEquals("支付成功", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("余额支付", ((TextView) success.findViewById(R.id.tv_type)).getText().toString());
        // 50 − 20 = 30.00 left after paying.
        assertEquals("30.00", server.balance(payer));
        // The order status moves from "4" to "0" only after the correct password.
        assertEquals("0", server.orderStatus(order));
    }
}
