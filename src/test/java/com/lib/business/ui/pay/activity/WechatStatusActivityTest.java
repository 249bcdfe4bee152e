/*
 * Covers the three WeChat bind screens opened by their own routes. The status screen checks two
 * permissions first and that WeChat is installed second, and only then finishes and starts
 * WXEntryActivity. The fail and success screens show the text of their extras, and the success
 * screen leads on to WithdrawActivity.
 */
package com.lib.business.ui.pay.activity;

import static com.lib.business.ui.pay.activity.PayScreens.installWechat;
import static com.lib.business.ui.pay.activity.PayScreens.started;
import static com.lib.business.ui.pay.activity.PayScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dallavia.love.wxapi.WXEntryActivity;
import com.lib.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 59, the bind screens of their own routes (/common/wxStatus, wxBindFail, wxBindSucc). */
@RunWith(RobolectricTestRunner.class)
public class WechatStatusActivityTest {

    @Test
    public void bindScreensAskWechatShowTheReasonAndLeadToWithdraw() throws Exception {
        WechatStatusActivity status = Robolectric.buildActivity(WechatStatusActivity.class).setup().get();
        // No permissions granted yet, so the first check refuses.
        tap(status, R.id.btn_bind);
        assertEquals("请允许访问微信", ShadowToast.getTextOfLatestToast());
        // The same two permissions installWechat grants; granting them alone moves the failure to
        // the install check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        tap(status, R.id.btn_bind);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Both refusals keep the screen open; only the installed case finishes it.
        assertFalse(status.isFinishing());
        installWechat();
        tap(status, R.id.btn_bind);
        assertTrue(status.isFinishing());
        assertEquals(WXEntryActivity.class.getName(), started().getComponent().getClassName());

        // The "reason" extra is shown as given.
        Intent fail = new Intent(RuntimeEnvironment.getApplication(), WechatBindFailActivity.class).putExtra("reason", "该微信已绑定其他账号");
        WechatBindFailActivity failed = Robolectric.buildActivity(WechatBindFailActivity.class, fail).setup().get();
        assertEquals("该微信已绑定其他账号", ((TextView) failed.findViewById(R.id.tv_reason)).getText().toString());

        // The "username" extra fills the account field.
        Intent succ = new Intent(RuntimeEnvironment.getApplication(), WechatBindSuccActivity.class).putExtra("username", "小微");
        WechatBindSuccActivity bound = Robolectric.buildActivity(WechatBindSuccActivity.class, succ).setup().get();
        assertEquals("小微", ((TextView) bound.findViewById(R.id.tv_account)).getText().toString());
        // The withdraw button starts WithdrawActivity.
        tap(bound, R.id.btn_withdraw);
        assertEquals(WithdrawActivity.class.getName(), started().getComponent().getClassName());
    }
}
