package com.lib.business.ui.setting.activity;

import static com.lib.business.Screens.click;
import static com.lib.business.Screens.open;
import static com.lib.business.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import cn.lansatec.libproject.activity.LiveStartActivity;
import cn.lansatec.libproject.callback.LiveResultCallBack;
import cn.lansatec.libproject.contants.Bulider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.common.event.AuthEvent;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Jobs 68–69: starting the real-name verification and seeing its status. */
@RunWith(RobolectricTestRunner.class)
public class AuthStatusActivityTest {
    private BackendServer server;
    private String user;
    private AuthEvent posted;
    private static int members;

    @Before
    public void setUp() {
        server = Backend.start();
        user = server.addMember("1381000690" + members++, "abc12345", Collections.<String, String>emptyMap());
        PreferenceStore.put("token", server.tokenFor(user));
    }

    @Subscribe
    public void onAuthEvent(AuthEvent event) {
        posted = event;
    }

    /** The Mine tab opens this route when user/identity_auth answers a status above 0. */
    private AuthStatusActivity openStatus() throws Exception {
        ARouter.getInstance().build("/common/authStatus").navigation();
        AuthStatusActivity status = open(AuthStatusActivity.class);
        Backend.waitFor(() -> text(status, R.id.tv_status).length() > 0);
        return status;
    }

    @Test
    public void verifiedShowsTheNameAndTheMaskedIdCard() throws Exception {
        server.setAuthStatus(user, 2, "", "张三", "110101199001011234");
        AuthStatusActivity status = openStatus();
        assertEquals("认证成功", text(status, R.id.tv_status));
        assertEquals("张三", text(status, R.id.tv_name));
        assertEquals("110***********1234", text(status, R.id.tv_id_card));
        assertTrue((Boolean) PreferenceStore.get("user_auth_stauts", false));
    }

    @Test
    public void pendingHidesTheSubmitAndFailedOffersItAgainWithTheReason() throws Exception {
        server.setAuthStatus(user, 1, "");
        AuthStatusActivity status = openStatus();
        assertEquals("审核中", text(status, R.id.tv_status));
        assertEquals(View.GONE, status.findViewById(R.id.btn_submit).getVisibility());

        server.setAuthStatus(user, 3, "身份证照片不清晰");
        status = openStatus();
        assertEquals("认证失败", text(status, R.id.tv_status));
        assertEquals("身份证照片不清晰", text(status, R.id.tv_reason));
        EventBus.getDefault().register(this);
        click(status.findViewById(R.id.btn_submit));
        EventBus.getDefault().unregister(this);
        assertTrue(posted.getAuthorized());
        assertTrue(status.isFinishing());
    }

    /** Status 0 or an AuthEvent(true): MineFragment.requestCameraPermission and startLiveVerification. */
    private static void startVerification() {
        PermissionRequester.INSTANCE.request(2, new DefaultPermissionCallback() {
            @Override
            public void requestCamerSuccess() {
                new Bulider().setLicence("YOUR_LIVENESS_LICENCE").isResultPage(true)
                        .setLives(new ArrayList<>(Arrays.asList(1005, 1002, 1003, 1000, 1001, 1004)), 3, true, true, 2)
                        .setResultCallBack(new LiveResultCallBack()).setStartCls(LiveStartActivity.class);
                ARouter.getInstance().build("/face/liveStart").navigation();
            }

            @Override
            public void requestCamerFailed() {
                ToastUtils.show(RuntimeEnvironment.getApplication().getString(R.string.permission_camera_auth));
            }
        });
    }

    @Test
    public void verificationNeedsTheCameraAndTheLivenessLicenceIsRefused() {
        startVerification();
        assertEquals("实名认证需要相机权限，请在设置中打开", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startVerification();
        LiveStartActivity live = open(LiveStartActivity.class);
        assertEquals("活体检测授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }
}
