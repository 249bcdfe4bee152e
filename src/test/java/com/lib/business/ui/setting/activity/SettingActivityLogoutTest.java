/*
 * Checks that tapping logout on the settings screen ends the session on the server, clears the
 * stored token and phone, finishes other open screens and starts the login screen. It adds a
 * member to the in-process backend and stores that member's token and phone in PreferenceStore, as
 * a logged-in app would. It then opens a second activity before the settings screen, clicks logout
 * and waits for settings to finish before checking each effect.
 */
package com.lib.business.ui.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.lib.business.R;
import com.lib.business.ui.account.activity.AccountSaftyActivity;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import java.util.Collections;

/** Job 52: log out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityLogoutTest {

    @Test
    public void logoutEndsTheSessionClearsTheStoreAndLeavesOnlyLogin() throws Exception {
        BackendServer server = Backend.start();
        String user = server.addMember("13803000051", "abc12345", Collections.<String, String>emptyMap());
        String token = server.tokenFor(user);
        PreferenceStore.put("token", token);
        PreferenceStore.put("login_phone", "13803000051");
        // Opened only so that another live screen exists; the test expects logout to finish it as
        // well.
        Activity other = Robolectric.buildActivity(AccountSaftyActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Backend.click(setting.findViewById(R.id.btn_logout));
        // Logout goes through the backend, so the test waits for the screen to finish instead of
        // asserting right after the click.
        Backend.waitFor(setting::isFinishing);
        assertTrue(other.isFinishing());
        assertEquals("", PreferenceStore.get("token", ""));
        assertEquals("", PreferenceStore.get("login_phone", ""));
        // The token missing from the server's dump shows the server dropped the session, not just
        // the client.
        assertFalse(server.dump().contains(token));
        // The login start is read from the application's shadow, not from the settings activity's
        // shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
