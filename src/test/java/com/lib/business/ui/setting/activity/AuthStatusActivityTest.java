/*
 * Tests the real-name verification entry on the Mine tab and AuthStatusActivity against a backend
 * started anew per test. The server sets the auth status per member, and the assertions show 1 as
 * pending, 2 as verified and 3 as failed with a reason. Without camera and storage permissions the
 * entry gives a toast and starts nothing; with them, LiveStartActivity opens and refuses its
 * liveness licence. statusScreen waits for the status text before any check reads it.
 */
package com.lib.business.ui.setting.activity;

import static com.dallavia.love.Backend.click;
import static com.lib.business.Screens.mineTab;
import static com.lib.business.Screens.open;
import static com.lib.business.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import cn.lansatec.libproject.activity.LiveStartActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs 68–69: starting the real-name verification from the Mine tab and seeing its status. */
@RunWith(RobolectricTestRunner.class)
public class AuthStatusActivityTest {
    /**
     * Assigned in setUp before each test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private static AuthStatusActivity statusScreen() throws Exception {
        AuthStatusActivity status = open(AuthStatusActivity.class);
        // The status text stays empty until the backend replies, so reading it earlier would fail.
        Backend.waitFor(() -> text(status, R.id.tv_status).length() > 0);
        return status;
    }

    private static void grantCamera() {
        // Camera and storage are granted together; the verification entry and the submit button
        // need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void unverifiedMembersNeedTheCameraAndTheLivenessLicenceIsRefused() throws Exception {
        LoveActivity love = mineTab(server, "13810000680");
        click(love.findViewById(R.id.ll_certification));
        Backend.waitFor(() -> "实名认证需要相机权限，请在设置中打开".equals(ShadowToast.getTextOfLatestToast()));
        // The refused tap started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        grantCamera();
        click(love.findViewById(R.id.ll_certification));
        // Peeking leaves the started intent queued for the screen opened next.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LiveStartActivity live = open(LiveStartActivity.class);
        // The liveness screen reports the refused licence by toast and finishes.
        assertEquals("活体检测授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }

    @Test
    public void verifiedShowsTheNameAndTheMaskedIdCard() throws Exception {
        LoveActivity love = mineTab(server, "13810000690");
        // Status 2 with a name and ID number is set after the tab is shown; tapping then leads to
        // the status screen, not to the camera.
        server.setAuthStatus(server.userId("13810000690"), 2, "", "张三", "110101199001011234");
        click(love.findViewById(R.id.ll_certification));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AuthStatusActivity status = statusScreen();
        assertEquals("认证成功", text(status, R.id.tv_status));
        assertEquals("张三", text(status, R.id.tv_name));
        // The ID number is masked: the first three and last four characters stay, the rest become
        // asterisks.
        assertEquals("110***********1234", text(status, R.id.tv_id_card));
        // The verified state is stored in preferences under "user_auth_stauts", spelled as the
        // code reads it.
        assertTrue((Boolean) PreferenceStore.get("user_auth_stauts", false));
    }

    @Test
    public void pendingHidesTheSubmitAndFailedStartsTheVerificationAgain() throws Exception {
        mineTab(server, "13810000691");
        String user = server.userId("13810000691");
        server.setAuthStatus(user, 1, "");
        // Opened by route rather than from the tab; status 1 shows pending and hides the submit
        // button.
        ARouter.getInstance().build("/common/authStatus").navigation();
        AuthStatusActivity status = statusScreen();
        assertEquals("审核中", text(status, R.id.tv_status));
        assertEquals(View.GONE, status.findViewById(R.id.btn_submit).getVisibility());

        // Status 3 with a reason; the screen is reopened so it loads the new status.
        server.setAuthStatus(user, 3, "身份证照片不清晰");
        ARouter.getInstance().build("/common/authStatus").navigation();
        status = statusScreen();
        assertEquals("认证失败", text(status, R.id.tv_status));
        assertEquals("身份证照片不清晰", text(status, R.id.tv_reason));
        grantCamera();
        // With the camera granted, submit finishes the status screen and starts LiveStartActivity,
        // which the next line opens.
        click(status.findViewById(R.id.btn_submit));
        assertTrue(status.isFinishing());
        open(LiveStartActivity.class);
    }
}
