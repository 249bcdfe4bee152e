/*
 * Checks the unlock screen shown when the app comes back to the foreground while a pattern is
 * stored. The lifecycle test moves activity controllers through pause, stop, restart and resume
 * and reads the next started activity. The other two tests build the verify screen directly, with
 * pattern 1478 and a login phone stored in setUp, and either draw on it or tap the other-account
 * link against a BackendServer.
 */
package com.lib.business.ui.lock;

import static com.dallavia.love.Backend.click;
import static com.lib.business.Screens.draw;
import static com.lib.business.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.lib.business.R;
import com.lib.business.ui.setting.activity.AboutActivity;
import com.lib.business.ui.setting.activity.SettingActivity;
import com.lib.core.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

import java.util.Collections;

/** Job 75: the lock shown when the app comes back, unlocking it, and switching account. */
@RunWith(RobolectricTestRunner.class)
public class GestureVerifyActivityTest {

    @Before
    public void setUp() {
        PreferenceStore.put("gesturePwd", "1478");
        PreferenceStore.put("login_phone", "13810000750");
    }

    /**
     * Sends the screen to the background and back, then returns the activity that this return
     * started, or null if it started none.
     */
    private static Intent backFromBackground(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theLockShowsWhenTheAppComesBackExceptOnSettings() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Coming back to settings starts nothing, even though a pattern is stored.
        assertNull(backFromBackground(settings));
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        // Settings is stopped while about is open, so about is the screen that comes back next;
        // the stop on its own starts no activity.
        settings.pause().stop();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Returning to about with 1478 stored starts the verify screen.
        Intent lock = backFromBackground(about);
        assertEquals(GestureVerifyActivity.class.getName(), lock.getComponent().getClassName());

        // With an empty stored pattern, returning to the same screen starts nothing.
        PreferenceStore.put("gesturePwd", "");
        assertNull(backFromBackground(about));
    }

    @Test
    public void onlyTheRightPatternUnlocksAndBackDoesNotLeave() {
        GestureVerifyActivity verify = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        assertEquals("13810000750", text(verify, R.id.text_phone_number));
        // onKeyDown returns true, so back is consumed and the screen stays.
        assertTrue(verify.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 1475 differs from the stored 1478 in its last cell: the tip shows the wrong-password
        // text and the screen stays open.
        draw(verify, "1475");
        assertEquals("密码错误", text(verify, R.id.text_tip));
        assertFalse(verify.isFinishing());
        draw(verify, "1478");
        assertTrue(verify.isFinishing());
    }

    @Test
    public void anotherAccountLogsOutAndOpensLogin() throws Exception {
        BackendServer server = Backend.start();
        String token = server.tokenFor(server.addMember("13810000751", "abc12345", Collections.<String, String>emptyMap()));
        PreferenceStore.put("token", token);
        GestureVerifyActivity verify = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        // Switching account must log out on both sides before login opens.
        click(verify.findViewById(R.id.text_other_account));

        Backend.waitFor(verify::isFinishing);
        // The token must be gone from the server's dump, and both token and gesturePwd must be
        // reset to empty strings locally.
        assertFalse(server.dump().contains(token));
        assertEquals("", PreferenceStore.get("token", null));
        assertEquals("", PreferenceStore.get("gesturePwd", null));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
