package com.lib.business.ui.pay.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.business.common.event.AuthEvent;
import com.lib.business.common.event.LiaoEvent;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.gridpasswordview.GridPasswordView;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Test support of the wallet screens: log in, follow the screens the app starts, type a password. */
final class PayScreens {

    /** A complete member (real-name verified when asked) logged in on this device; returns the user id. */
    static String login(BackendServer server, String phone, boolean verified) {
        String user = server.addMember(phone, "abc12345", Collections.singletonMap("base_gender", "1"));
        if (verified) {
            server.setAuthStatus(user, 2, "");
        }
        PreferenceStore.put("token", server.tokenFor(user));
        return user;
    }

    /** WeChat on the phone, and the permissions its sign-in asks for. */
    static void installWechat() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
    }

    /** The next screen the app starts (waiting for background work). */
    static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates the screen an intent of the app names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(Activity screen, int id) {
        Backend.click(screen.findViewById(id));
    }

    /** The button of the dialog on top (AlertDialog.BUTTON_POSITIVE ...). */
    static void tapDialog(int button) {
        Backend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /** Taps until the condition holds (a tap before the screen's data has come does nothing). */
    static void tapUntil(Activity screen, int id, Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            screen.findViewById(id).performClick();
            return condition.call();
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The digits field of a PayPasswordDialog. */
    static EditText passwordInput(Dialog dialog) {
        GridPasswordView view = dialog.findViewById(R.id.gpvPassword);
        return (EditText) view.getChildAt(0);
    }

    /** Hears the events the wallet screens post to other screens (profile, Mine tab). */
    public static class Heard {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onLiao(LiaoEvent event) {
            events.add("liao " + event.getMessage());
        }

        @Subscribe
        public void onAuth(AuthEvent event) {
            events.add("auth " + event.getAuthorized());
        }
    }
}
