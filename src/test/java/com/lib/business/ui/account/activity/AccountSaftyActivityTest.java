/*
 * Checks the navigation from the settings screen into the account-safety menu, and from that menu
 * to its three target screens. Each step goes through opens, which clicks a view and reads the
 * next started activity from the application's shadow.
 */
package com.lib.business.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.ui.lock.GestureActivity;
import com.lib.business.ui.setting.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 51: the account-safety menu, opened from the settings, and its three links. */
@RunWith(RobolectricTestRunner.class)
public class AccountSaftyActivityTest {

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees only the activity
     * started by its own click.
     */
    private static void opens(Activity screen, int link, Class<?> target) {
        Backend.click(screen.findViewById(link));
        assertEquals(target.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpenTheMenuWhoseLinksOpenGesturePasswordAndTradePassword() {
        opens(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.tv_account_safty, AccountSaftyActivity.class);
        // The menu is built directly rather than from the recorded intent, and all three links are
        // clicked on this one instance.
        Activity safty = Robolectric.buildActivity(AccountSaftyActivity.class).setup().get();
        opens(safty, R.id.tv_gesture, GestureActivity.class);
        opens(safty, R.id.tv_login_pwd, ResetPwdActivity.class);
        opens(safty, R.id.tv_business, BusinessPwdActivity.class);
    }
}
