/*
 * Exercises the registration screen against a BackendServer started fresh before each test. The
 * first test presses confirm three times on the same screen: mismatched passwords fail with a
 * toast, a wrong SMS code fails with a dialog and leaves the phone unregistered, and the right
 * code creates the member, stores a token, shows the success dialog and starts login. The second
 * test fires the protocol text's first clickable span and checks the web screen it opens.
 */
package com.lib.business.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 47: register a new account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns an empty string when the latest dialog has no tv_content view, so waitFor can keep
     * polling on dialogs that are not the expected one.
     */
    private static String dialogText() {
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        return content == null ? "" : content.getText().toString();
    }

    @Test
    public void registerWithTheSmsCodeThenGoToLogin() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        Backend.type(regist, R.id.et_phone, "13803000011");
        Backend.click(regist.findViewById(R.id.btn_code));
        Backend.waitFor(() -> !regist.findViewById(R.id.btn_code).isEnabled());
        // The wait above lets the code request reach the server before the last code sent to this
        // phone is read.
        String code = server.lastSmsCode("13803000011");

        Backend.type(regist, R.id.et_code, code);
        Backend.type(regist, R.id.et_pwd, "abc12345");
        // The repeat differs in its last character, so confirm shows the confirm-password toast.
        Backend.type(regist, R.id.et_re_pwd, "abc12346");
        Backend.click(regist.findViewById(R.id.btn_confirm));
        assertEquals(regist.getString(R.string.love_account_confirm_pwd_check), ShadowToast.getTextOfLatestToast());

        Backend.type(regist, R.id.et_re_pwd, "abc12345");
        // Appending 9 gives a code that can't match: the dialog must show the wrong-code message,
        // and the phone must still have no user id.
        Backend.type(regist, R.id.et_code, code + "9");
        Backend.click(regist.findViewById(R.id.btn_confirm));
        Backend.waitFor(() -> "验证码错误".equals(dialogText()));
        assertNull(server.userId("13803000011"));

        // Only the code is corrected; the matching passwords from the previous attempt are still
        // in their fields.
        Backend.type(regist, R.id.et_code, code);
        Backend.click(regist.findViewById(R.id.btn_confirm));
        Backend.waitFor(regist::isFinishing);
        assertEquals(regist.getString(R.string.love_account_reg_success_hint), dialogText());
        // Any non-empty token passes: a successful registration must leave one stored.
        assertFalse("".equals(PreferenceStore.get("token", "")));
        assertEquals("abc12345", Backend.user(server.userId("13803000011")).get("password").getAsString());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void protocolLinkOpensTheProtocolPage() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TextView protocol = regist.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) protocol.getText();
        // Calls onClick on the first ClickableSpan of the protocol text, which is what tapping the
        // link runs, so no touch coordinates are needed.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(protocol);

        Intent web = nextStarted();
        assertEquals(LoveWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/love/protocol", web.getStringExtra("url"));
        assertEquals(regist.getString(R.string.love_account_reg_protocol_title), web.getStringExtra("title"));
    }
}
