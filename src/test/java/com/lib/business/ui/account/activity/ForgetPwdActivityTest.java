/*
 * Walks the forgotten-password screen against the BackendServer. Requesting a code before a phone
 * is typed gives a hint toast; after that, a code sent to a registered phone lets the password be
 * reset. Afterwards the server holds the new password, the stored token is empty, and login is
 * started with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.lib.business.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Collections;

/** Job 48: reset a forgotten password with an SMS code, then log in again. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetTheForgottenPasswordWithTheSmsCode() throws Exception {
        BackendServer server = Backend.start();
        String user = server.addMember("13803000021", "abc12345", Collections.<String, String>emptyMap());
        // A dummy token is stored so the test can show that the reset empties it.
        PreferenceStore.put("token", "old");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Clicked before any phone is typed: the screen shows the forget-password message toast.
        Backend.click(forget.findViewById(R.id.btn_code));
        assertEquals(forget.getString(R.string.love_account_forget_pwd_msg), ShadowToast.getTextOfLatestToast());

        Backend.type(forget, R.id.et_phone, "13803000021");
        Backend.click(forget.findViewById(R.id.btn_code));
        // The code button is disabled once the request has gone out; only then is the server's
        // last code for the phone read.
        Backend.waitFor(() -> !forget.findViewById(R.id.btn_code).isEnabled());
        Backend.type(forget, R.id.et_code, server.lastSmsCode("13803000021"));
        Backend.type(forget, R.id.et_pwd, "new12345");
        Backend.type(forget, R.id.et_re_pwd, "new12345");
        // Code, password and repeat all match, so this confirm is expected to succeed.
        Backend.click(forget.findViewById(R.id.btn_confirm));

        Backend.waitFor(forget::isFinishing);
        assertEquals("new12345", Backend.user(user).get("password").getAsString());
        assertEquals("", PreferenceStore.get("token", ""));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The clear-task flag empties the back stack, so back from login can't return to a screen
        // opened under the old password.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
