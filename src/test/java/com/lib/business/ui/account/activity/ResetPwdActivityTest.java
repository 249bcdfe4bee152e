/*
 * Changes the logged-in member's password on the reset screen. The phone comes from the stored
 * login_phone and is shown read-only, so only the code and the passwords are typed. A mismatched
 * repeat fails with a toast; a matching one saves the new password on the server, empties the
 * token and opens login with a cleared task.
 */
package com.lib.business.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Collections;

/** Job 49: change the login password of the logged-in phone. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    @Test
    public void changeTheLoginPasswordWithTheSmsCode() throws Exception {
        BackendServer server = Backend.start();
        String user = server.addMember("13803000031", "abc12345", Collections.<String, String>emptyMap());
        PreferenceStore.put("token", server.tokenFor(user));
        // The screen fills its phone field from login_phone; the checks below expect that value
        // and a disabled inner edit text.
        PreferenceStore.put("login_phone", "13803000031");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        CustomEditText phone = reset.findViewById(R.id.et_phone);
        assertEquals("13803000031", phone.getContentText());
        assertFalse(phone.getEditText().isEnabled());

        // No phone is typed before the code request, so the screen must send it for the prefilled
        // phone, the one whose code is read next.
        Backend.click(reset.findViewById(R.id.btn_code));
        Backend.waitFor(() -> !reset.findViewById(R.id.btn_code).isEnabled());
        Backend.type(reset, R.id.et_code, server.lastSmsCode("13803000031"));
        Backend.type(reset, R.id.et_pwd, "new12345");
        // new12346 against new12345: confirm stops at the password-mismatch toast.
        Backend.type(reset, R.id.et_re_pwd, "new12346");
        Backend.click(reset.findViewById(R.id.btn_confirm));
        assertEquals(reset.getString(R.string.love_pwd_err), ShadowToast.getTextOfLatestToast());

        // Only the repeat is corrected; the code and the new password remain from the first
        // attempt.
        Backend.type(reset, R.id.et_re_pwd, "new12345");
        Backend.click(reset.findViewById(R.id.btn_confirm));
        Backend.waitFor(reset::isFinishing);
        assertEquals("new12345", Backend.user(user).get("password").getAsString());
        // A successful change ends the session: the token becomes empty and login opens with
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertEquals("", PreferenceStore.get("token", ""));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
