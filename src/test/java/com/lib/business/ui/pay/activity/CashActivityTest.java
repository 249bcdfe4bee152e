/*
 * Tests the wallet screen with the PayScreens helpers and a BackendServer started before each
 * test. The first test reaches the wallet from the main screen's Mine tab and checks the formatted
 * balance, the empty records view, the rules dialog and the recharge link. The second taps
 * withdraw again each time the member's state changes and expects the gates in order: real-name
 * check, bound WeChat, trade password, then the withdraw screen. The third binds WeChat through
 * WXEntryActivity: a cancelled sign-in and an answer sent by another app bind nothing, and a
 * successful sign-in binds and goes on to withdraw.
 */
package com.lib.business.ui.pay.activity;

import static com.lib.business.ui.pay.activity.PayScreens.installWechat;
import static com.lib.business.ui.pay.activity.PayScreens.login;
import static com.lib.business.ui.pay.activity.PayScreens.open;
import static com.lib.business.ui.pay.activity.PayScreens.started;
import static com.lib.business.ui.pay.activity.PayScreens.tap;
import static com.lib.business.ui.pay.activity.PayScreens.tapDialog;
import static com.lib.business.ui.pay.activity.PayScreens.tapUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.wxapi.WXEntryActivity;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.MultipleStatusView;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.time.Duration;

/** Job 53 (balance, records, rules), job 59 (bind WeChat) and the withdraw gates of job 60. */
@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * Reads the standard message view of the latest dialog; call it only after a dialog is
     * expected, since it isn't null-checked.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void mineTabOpensTheWalletWithBalanceEmptyRecordsAndRules() throws Exception {
        String user = login(server, "13809000001", false);
        // The server balance 25.5 must be shown with two decimals, as 25.50.
        server.setBalance(user, "25.5");
        LoveActivity main = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // Waits until love_tourist is stored as 0; the default 1 keeps the wait going until the
        // main screen writes the value.
        Backend.waitFor(() -> Integer.valueOf(0).equals(PreferenceStore.get("love_tourist", 1)));
        // Each click comes after a one-second advance of the shadow clock, which spaces the taps
        // apart in SystemClock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.click(((ViewGroup) main.findViewById(R.id.ll_group)).getChildAt(3));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.click(main.findViewById(R.id.ll_my_cash));
        CashActivity cash = open(started());
        TextView value = cash.findViewById(R.id.tv_value);
        Backend.waitFor(() -> "25.50".equals(value.getText().toString()));
        assertEquals(2, ((MultipleStatusView) cash.findViewById(R.id.status_view)).getViewStatus()); // empty

        tap(cash, R.id.tv_desc);
        // The rules dialog must open with the first rule's text.
        assertTrue(dialogMessage().startsWith("1.充值的现金"));
        tap(cash, R.id.btn_charge);
        assertEquals(RechargeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void withdrawGatesRunInOrderRealNameWechatTradePassword() throws Exception {
        String user = login(server, "13809000002", false);
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        // Taps withdraw until a dialog appears; with no real-name approval, that dialog's message
        // is the first gate's.
        tapUntil(cash, R.id.btn_cash, () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("实名认证审核通过后才能提现\n", dialogMessage());
        // Heard records events posted while it is registered; pressing the dialog's positive
        // button must post exactly one auth event with true.
        PayScreens.Heard mine = new PayScreens.Heard();
        EventBus.getDefault().register(mine);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        EventBus.getDefault().unregister(mine);
        assertEquals("[auth true]", mine.events.toString());

        // With auth status 2 the real-name gate is passed; ShadowDialog.reset drops the old dialog
        // so the wait sees only the new one.
        server.setAuthStatus(user, 2, "");
        ShadowDialog.reset();
        cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        tapUntil(cash, R.id.btn_cash, () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("目前只支持绑定微信账号\n", dialogMessage());

        // Once WeChat is bound, the next gate is the trade password: either a started screen
        // carries tradePwd=true or ARouter logs the businessPwd route as lost, and no dialog may
        // appear.
        server.bindWechat(user, "13809000002");
        ShadowDialog.reset();
        cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        tapUntil(cash, R.id.btn_cash, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || ShadowLog.getLogsForTag("ARouter").stream().anyMatch(log -> log.msg.equals("lost /common/businessPwd")));
        assertTrue(next[0] == null || next[0].getBooleanExtra("tradePwd", false));
        assertNull(ShadowDialog.getLatestDialog());

        // With a trade password set, every gate passes and withdraw opens the withdraw screen.
        server.setProfile(user, "trade_password", "135790");
        cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        Intent[] withdraw = new Intent[1];
        tapUntil(cash, R.id.btn_cash, () -> (withdraw[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WithdrawActivity.class.getName(), withdraw[0].getComponent().getClassName());
    }

    @Test
    public void bindsWechatThroughTheSignInAndGoesOnToWithdraw() throws Exception {
        String user = login(server, "13809000003", true);
        server.setProfile(user, "trade_password", "135790");
        installWechat();
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();

        // the first sign-in is cancelled in WeChat: nothing is bound
        tapUntil(cash, R.id.btn_cash, () -> ShadowDialog.getLatestDialog() != null);
        // The positive button starts WeChat sign-in; open builds the entry screen from that
        // intent, and it must finish at once with the cancelled-authorization toast.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        WXEntryActivity entry = open(started());
        assertTrue(entry.isFinishing());
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());

        // another app sends the bind answer itself: it is not WeChat's, so nothing is bound
        Intent forged = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(BaseResp.KEY_TYPE, 1).putExtra("wxapi_resp_err_code", BaseResp.ErrCode.ERR_OK)
                .putExtra("wxapi_resp_transaction", "withdraw_bindwx_transaction").putExtra("wxapi_sendauth_code", "forged");
        // The answer carries OK, the bind transaction name and the code forged, but the entry
        // screen must finish without binding, so the final dump lacks wx_forged.
        assertTrue(open(forged).isFinishing());

        // Sets the next WeChat auth to OK with code wxcode3; the server is then expected to store
        // it as wx_wxcode3.
        WXAPIFactory.setNextAuthResult(BaseResp.ErrCode.ERR_OK, "wxcode3");
        tap(cash, R.id.btn_cash);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Opening the entry screen completes the bind; it then starts the withdraw screen and
        // toasts bind success.
        open(started());
        assertEquals(WithdrawActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.dump().contains("\"wx_wxcode3\""));
        assertFalse(server.dump().contains("wx_forged"));
    }
}
