/*
 * Calls PermissionRequester.INSTANCE.request with codes 1 to 7 and a DefaultPermissionCallback
 * whose success hooks append a name to granted. Permissions are granted through the application's
 * shadow before each round, so every request is settled at once and its toast can be read right
 * after the call. In the refused round the default callback's failure path explains each refusal
 * with a toast.
 */
package com.lib.core.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 92: each request code asks for its permissions and reports granted or refused. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * Names of the success hooks that ran, in call order.
     */
    private final List<String> granted = new ArrayList<>();

    /**
     * Only the success hooks are overridden; refusals go through the default callback, whose
     * toasts the first test checks.
     */
    private final DefaultPermissionCallback callback = new DefaultPermissionCallback() {
        @Override
        public void requestSdcardSuccess() {
            granted.add("sdcard");
        }

        @Override
        public void requestCamerSuccess() {
            granted.add("camera");
        }

        @Override
        public void requestAudioSuccess() {
            granted.add("audio");
        }

        @Override
        public void requestLocationSuccess() {
            granted.add("location");
        }

        @Override
        public void requestCallPhoneSuccess() {
            granted.add("call");
        }

        @Override
        public void requestWechatSuccess() {
            granted.add("wechat");
        }
    };

    @Test
    public void refusedPermissionsAreExplainedByTheDefaultCallback() {
        // Indexed by code minus one: code 1 is storage, 2 camera, 3 audio, 4 location, 5 call and
        // 6 WeChat.
        String[] toasts = {"请在设置中打开存储权限", "请在设置中打开相机权限", "请在设置中打开录音权限",
                "请在设置中打开定位权限", "请在设置中打开拨打电话权限", "请允许访问微信"};
        // Storage alone does not let the camera or audio requests through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Every code from 1 to 6 is refused here, including 2 to 4, whose permission is granted in
        // this round.
        for (int code = 1; code <= 6; code++) {
            PermissionRequester.INSTANCE.request(code, callback);
            assertEquals(toasts[code - 1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, granted.size());
    }

    @Test
    public void grantedPermissionsReachTheSuccessHooks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Seven codes but six names are expected: code 7 adds no entry, and codes 1 to 6 reach
        // their hooks in order.
        for (int code = 1; code <= 7; code++) {
            PermissionRequester.INSTANCE.request(code, callback);
        }
        assertEquals(Arrays.asList("sdcard", "camera", "audio", "location", "call", "wechat"), granted);
    }
}
