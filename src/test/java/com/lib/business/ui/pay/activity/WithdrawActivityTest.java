/*
 * Takes a verified member with a bound WeChat account, a trade password and a balance of 30 from
 * the wallet into WithdrawActivity. The amount is checked in order for empty, below the 1.00
 * minimum and above the available balance, and the field caps typing at 49999.99. A valid amount
 * opens a PayPasswordDialog; a wrong password leaves the balance, the right one opens
 * WithDrawSuccessActivity.
 */
package com.lib.business.ui.pay.activity;

import static com.lib.business.ui.pay.activity.PayScreens.login;
import static com.lib.business.ui.pay.activity.PayScreens.open;
import static com.lib.business.ui.pay.activity.PayScreens.passwordInput;
import static com.lib.business.ui.pay.activity.PayScreens.started;
import static com.lib.business.ui.pay.activity.PayScreens.tap;
import static com.lib.business.ui.pay.activity.PayScreens.tapUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.common.dialog.PayPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs 60–61: withdraw to WeChat from the wallet, the amount checks, the trade password, the result. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void withdrawsAnAmountWithinTheBalanceWithTheTradePassword() throws Exception {
        BackendServer server = Backend.start();
        // Logged in as verified, then bound, given a password and funded before the wallet opens
        // so it loads that state.
        String user = login(server, "13809000031", true);
        server.bindWechat(user, "13809000031");
        server.setProfile(user, "trade_password", "975310");
        server.setBalance(user, "30");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        // Taps repeat because a tap before the wallet data arrives does nothing; peeking leaves
        // the intent queued for started().
        tapUntil(cash, R.id.btn_cash, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WithdrawActivity withdraw = open(started());
        tap(withdraw, R.id.tv_withdraw_all); // before the balance has arrived: nothing to withdraw yet
        TextView available = withdraw.findViewById(R.id.tv_withdraw_cash);
        // The available amount shows 30.00 once the balance has arrived.
        Backend.waitFor(() -> available.getText().toString().contains("30.00"));

        EditText amount = withdraw.findViewById(R.id.et_cash);
        tap(withdraw, R.id.btn_with_draw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is below the 1.00 minimum.
        amount.setText("0.5");
        tap(withdraw, R.id.btn_with_draw);
        assertEquals("最低提现金额为1.00元", ShadowToast.getTextOfLatestToast());
        // 30.01 exceeds the 30.00 balance by one cent.
        amount.setText("30.01");
        tap(withdraw, R.id.btn_with_draw);
        assertEquals("提现金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("60000");
        // The field caps at 49999.99 while typing, before any balance check.
        assertEquals("49999.99", amount.getText().toString());

        amount.setText("12.5");
        tap(withdraw, R.id.btn_with_draw);
        // Differs from the set password in its last digit; the balance stays 30.00.
        passwordInput(ShadowDialog.getLatestDialog()).setText("975311");
        Backend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30.00", server.balance(user));

        tap(withdraw, R.id.btn_with_draw);
        Dialog password = ShadowDialog.getLatestDialog();
        // A new dialog from a new tap, and exactly of class PayPasswordDialog.
        assertEquals(PayPasswordDialog.class, password.getClass());
        passwordInput(password).setText("975310");
        WithDrawSuccessActivity success = open(started());
        assertEquals("12.5元", ((TextView) success.findViewById(R.id.tv_account)).getText().toString());
        // The success screen shows the amount as typed, "12.5元", while the server balance is 30 −
        // 12.5 = 17.50.
        assertEquals("17.50", server.balance(user));
        // Tapping the success screen's button finishes it.
        tap(success, R.id.btn_withdraw);
        assertEquals(true, success.isFinishing());
    }
}
