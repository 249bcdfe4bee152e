/*
 * Runs the trade-password screen against the local BackendServer. A logged-in member requests an
 * SMS code, a five-digit password is rejected with a toast, and a six-digit one is then saved on
 * the server. During the final confirm the test instance subscribes itself on the default
 * EventBus, so the TradePwdEvent that the screen posts when opened with tradePwd=true lands in
 * received.
 */
package com.lib.business.ui.account.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.common.event.TradePwdEvent;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Collections;

/** Job 50: set the 6-digit trade password; opened for a payment (tradePwd=true) it tells the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class BusinessPwdActivityTest {
    /**
     * Set by onTradePwd; stays null until the screen posts its event.
     */
    private TradePwdEvent received;

    @Subscribe
    public void onTradePwd(TradePwdEvent event) {
        received = event;
    }

    @Test
    public void setTheTradePasswordWithTheSmsCode() throws Exception {
        BackendServer server = Backend.start();
        String user = server.addMember("13803000041", "abc12345", Collections.<String, String>emptyMap());
        PreferenceStore.put("token", server.tokenFor(user));
        PreferenceStore.put("login_phone", "13803000041");
        // tradePwd=true opens the screen in its payment mode, in which a successful save must post
        // TradePwdEvent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessPwdActivity.class).putExtra("tradePwd", true);
        BusinessPwdActivity pwd = Robolectric.buildActivity(BusinessPwdActivity.class, intent).setup().get();

        Backend.click(pwd.findViewById(R.id.btn_code));
        // The code button is disabled once the request has gone out, so after this wait the server
        // holds a code for this phone.
        Backend.waitFor(() -> !pwd.findViewById(R.id.btn_code).isEnabled());
        Backend.type(pwd, R.id.et_code, server.lastSmsCode("13803000041"));
        // Five digits: confirm stops at the trade-password error toast.
        Backend.type(pwd, R.id.et_pwd, "12345");
        Backend.type(pwd, R.id.et_re_pwd, "12345");
        Backend.click(pwd.findViewById(R.id.btn_confirm));
        assertEquals(pwd.getString(R.string.love_pwd_trade_err), ShadowToast.getTextOfLatestToast());

        // Seven digits for the password and six for the repeat; the assertions below expect the
        // screen to finish and the server to hold 123456.
        Backend.type(pwd, R.id.et_pwd, "1234567");
        Backend.type(pwd, R.id.et_re_pwd, "123456");
        // Registered only around the confirm click and removed once the screen finishes, so the
        // subscription covers just this save.
        EventBus.getDefault().register(this);
        Backend.click(pwd.findViewById(R.id.btn_confirm));
        Backend.waitFor(pwd::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("123456", Backend.user(user).get("tradePassword").getAsString());
        assertEquals(6, received.getKey());
    }
}
