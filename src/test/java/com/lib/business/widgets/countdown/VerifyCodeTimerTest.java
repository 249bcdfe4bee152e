/*
 * Checks the verify-code button of the registration screen: after a valid phone and a click it is
 * disabled and counts down, then comes back enabled with its original label. Time is moved forward
 * by idling the Robolectric main looper, so the countdown advances only as that looper runs.
 */
package com.lib.business.widgets.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.ui.account.activity.RegistActivity;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.os.Looper;

import java.time.Duration;

/** Job 93: after a code is sent, the code button counts down the minute and then offers a new code. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTimerTest {

    @Test
    public void codeButtonCountsDownAndComesBack() throws Exception {
        Backend.start();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((CustomEditText) regist.findViewById(R.id.et_phone)).getEditText().setText("13812000001");
        Button code = regist.findViewById(R.id.btn_code);
        code.performClick();
        // Sending the code goes through the backend, so the test waits until the button turns
        // disabled.
        Backend.waitFor(() -> !code.isEnabled());
        // Only the prefix is checked, since the exact first number depends on when the first tick
        // lands.
        assertTrue(code.getText().toString().startsWith("剩余6"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds the label reads 31S; 31 more seconds must then end the countdown, so it
        // is over within 61 seconds of this check.
        assertEquals("剩余31S", code.getText().toString());
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(regist.getString(R.string.account_send_verify_code), code.getText().toString());
        assertTrue(code.isEnabled());
    }
}
