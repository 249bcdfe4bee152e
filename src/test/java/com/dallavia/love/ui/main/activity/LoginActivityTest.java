/*
 * Covers login from the login screen and the forced return to it when a stored token is rejected.
 * A local backend is started anew before each test. The login helper types into the phone and
 * password fields and taps the button, and started activities are read from the application's
 * queue of started intents. A successful login is checked through preferences, the backend dump,
 * push registration and the IM client, and refused input is checked through toasts. The token case
 * runs the splash screen twice, once per kind of rejected token, and inspects the login intent and
 * dialog it leads to.
 */
package com.dallavia.love.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.lib.business.common.event.AgainLoginEvent;
import com.lib.business.ui.account.activity.ForgetPwdActivity;
import com.lib.business.ui.account.activity.RegistActivity;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Collections;

/** Job 45 (log in with phone and password, then the main screen) and job 46 (the re-login dialog). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * Removes the intent from the queue, so each call returns the next one, and null once the
     * queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void login(LoginActivity login, String phone, String pwd) {
        Backend.type(login, R.id.et_name, phone);
        Backend.type(login, R.id.et_pwd, pwd);
        Backend.click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void loginStoresTheTokenSendsThePushIdSignsInToImAndFetchesTheRealNameStatus() throws Exception {
        String user = server.addMember("13803000001", "abc12345", Collections.<String, String>emptyMap());
        // The real-name status is seeded so that the poll below can see the stored auth flag turn
        // true after login.
        server.setAuthStatus(user, 2, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "13803000001", "abc12345");

        // Both effects arrive asynchronously: the auth flag stored from the status fetch, and the
        // push registration id sent to the backend.
        Backend.waitFor(() -> (Boolean) PreferenceStore.get("user_auth_stauts", false)
                && JPushInterface.getRegistrationID(login).equals(Backend.user(user).get("registrationId").getAsString()));
        assertEquals("13803000001", PreferenceStore.get("login_phone", ""));
        JsonObject stored = Backend.user(user);
        // The stored token must be a key in the backend's tokens map that maps back to this user.
        assertEquals(user, new JsonParser().parse(server.dump()).getAsJsonObject()
                .getAsJsonObject("tokens").get((String) PreferenceStore.get("token", "")).getAsString());
        // IM sign-in finishes later, so the IM client's current user is polled against the
        // backend's imUser value.
        Backend.waitFor(() -> stored.get("imUser").getAsString().equals(EMClient.getInstance().getCurrentUser()));
        assertTrue(login.isFinishing());
        assertEquals(LoveActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksTheAccountBeforeSendingAndShowsTheServersRefusal() throws Exception {
        server.addMember("13803000002", "abc12345", Collections.<String, String>emptyMap());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone and a ten-digit phone are both refused locally with their own toasts; the
        // wrong password reaches the backend, whose message is shown while no token is stored.
        login(login, "", "abc12345");
        assertEquals(login.getString(R.string.love_account_login_input_account_msg), ShadowToast.getTextOfLatestToast());
        login(login, "1380300000", "abc12345");
        assertEquals(login.getString(R.string.love_account_phone_validity_check), ShadowToast.getTextOfLatestToast());

        login(login, "13803000002", "wrong123");
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PreferenceStore.get("token", ""));
    }

    @Test
    public void linksOpenRegisterAndForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.click(login.findViewById(R.id.tv_new));
        assertEquals(RegistActivity.class.getName(), nextStarted().getComponent().getClassName());
        Backend.click(login.findViewById(R.id.tv_forget));
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** An API error 13 (logged in elsewhere) or 12 (token expired) leads back to login with a dialog. */
    @Test
    public void aReplacedOrExpiredTokenBringsTheReLoginDialog() throws Exception {
        String user = server.addMember("13803000003", "abc12345", Collections.<String, String>emptyMap());
        String replaced = server.tokenFor(user);
        server.tokenFor(user);
        // Tokens and messages are paired by index: the token issued before a second one goes with
        // token_invalid, and the string "expired", which the backend never issued, goes with
        // token_pas_due.
        String[] tokens = {replaced, "expired"};
        int[] messages = {R.string.token_invalid, R.string.token_pas_due};
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        LoginActivity login = null;
        for (int i = 0; i < 2; i++) {
            // Reset each round so state left by the first rejection does not carry into the
            // second.
            PreferenceStore.put("love_private", "token_invalid_exit", false);
            PreferenceStore.put("token", tokens[i]);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent relogin;
            // The splash may start other activities first, so intents are taken one at a time
            // until the login screen's appears; the wait before each take keeps the loop from
            // reading null.
            do {
                Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                relogin = nextStarted();
            } while (!LoginActivity.class.getName().equals(relogin.getComponent().getClassName()));
            // The login intent must clear the task, and the rejected token must already be wiped:
            // with "x" as the default, a missing key would read "x", so an empty value is stored.
            assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals("", PreferenceStore.get("token", "x"));

            // Building the login screen from that intent raises the dialog, whose text depends on
            // the round.
            login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(RuntimeEnvironment.getApplication().getString(messages[i]),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        // No sticky re-login event is left behind after both rounds.
        assertNull(EventBus.getDefault().getStickyEvent(AgainLoginEvent.class));

        // the next login's refusal is shown, and its loading dialog closes
        login(login, "13803000003", "wrong123");
        // Taken right after the tap, this is the loading dialog; it must be closed by the time the
        // refusal toast appears.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
    }
}
