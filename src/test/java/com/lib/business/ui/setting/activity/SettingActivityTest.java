/*
 * Drives the entries of the settings screen on a Robolectric app that talks to an in-process test
 * server: the cache cleaner, the customer-service call, the feedback and invite H5 pages, About
 * and the update check. setUp starts the backend, follows the ARouter route and takes the opened
 * SettingActivity through Screens.open. The helpers then tap views on that instance and read the
 * next intent it started. Actions that need a permission are tried first without it, which should
 * give an explanatory toast, and then again after the permission is granted through the
 * application's shadow.
 */
package com.lib.business.ui.setting.activity;

import static com.dallavia.love.Backend.click;
import static com.lib.business.Screens.mineTab;
import static com.lib.business.Screens.open;
import static com.lib.business.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.lib.business.R;
import com.lib.business.common.dialog.ServiceDialog;
import com.lib.business.ui.account.activity.AccountSaftyActivity;
import com.lib.business.ui.lock.GestureActivity;
import com.lib.core.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Jobs 62–67 and 70: the settings screen from the Mine tab and what it opens; inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The backend started in setUp; tests use it to log in members and to change the update it
     * offers.
     */
    private BackendServer server;
    /**
     * The instance that tap and nextFromSettings act on; a test that opens the screen again
     * reassigns it.
     */
    private SettingActivity settings;

    @Before
    public void setUp() {
        server = Backend.start();
        // The route the Mine tab's ll_setting opens.
        ARouter.getInstance().build("/common/setting").navigation();
        settings = open(SettingActivity.class);
    }

    /**
     * Looks the id up only in the current settings instance, so views on other screens, such as
     * the Mine tab's invite row, are clicked directly.
     */
    private void tap(int id) {
        click(settings.findViewById(id));
    }

    /**
     * Takes the next intent that settings started and removes it from the shadow's queue; it
     * returns null when nothing was started.
     */
    private Intent nextFromSettings() {
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void mineTabOpensSettingsWhichOpenTheGestureAndAccountSafetyScreens() throws Exception {
        // settings is reassigned to the screen this click opened, so the taps that follow reach it
        // and not the one from setUp.
        click(mineTab(server, "13810000620").findViewById(R.id.ll_setting));
        settings = open(SettingActivity.class);
        tap(R.id.tv_gesture);
        open(GestureActivity.class);
        tap(R.id.tv_account_safty);
        open(AccountSaftyActivity.class);
    }

    @Test
    public void clearingTheCacheReportsItsSizeThenThatNothingIsLeft() throws Exception {
        // 2048 zero bytes under the cache dir make the size toast read 2KB once the cache is
        // cleared.
        File cached = new File(settings.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Without WRITE_EXTERNAL_STORAGE the tap only shows the permission toast, and the file
        // stays.
        tap(R.id.tv_clear_cache);
        assertEquals(settings.getString(R.string.permission_file_cache_clean), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.tv_clear_cache);
        // Clearing reports its result later, so the main looper is idled two seconds before the
        // toast is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已清理缓存 2KB", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // A third tap, with the cache already empty, gets the nothing-to-clear string instead of a
        // size.
        tap(R.id.tv_clear_cache);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(settings.getString(R.string.setting_clear_cache_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceIsCalledFromTheDialogOnceCallsAreAllowed() throws Exception {
        tap(R.id.tv_service);
        ServiceDialog dialog = (ServiceDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_service_phone));
        assertEquals(settings.getString(R.string.permission_callphone), ShadowToast.getTextOfLatestToast());
        // Refused: no call intent is started, and the dialog is still dismissed.
        assertNull(nextFromSettings());
        assertFalse(dialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The click goes to the dialog object taken before, so the test relies on the screen
        // showing that same ServiceDialog again.
        tap(R.id.tv_service);
        click(dialog.findViewById(R.id.tv_service_phone));
        Intent call = nextFromSettings();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-8888", call.getDataString());
    }

    @Test
    public void feedbackAndInvitingFriendsOpenTheirH5PagesWithTheToken() throws Exception {
        // Logging in through mineTab sets the token, so it is read only after this call.
        LoveActivity love = mineTab(server, "13810000650");
        String token = (String) PreferenceStore.get("token", "");
        // tap acts on the settings instance from setUp; the page URL carries the token read above
        // as its query.
        tap(R.id.tv_feedback);
        WebView page = open(LoveWebActivity.class).findViewById(R.id.webview);
        assertEquals("http://h5.example/user/feedback?token=" + token, shadowOf(page).getLastLoadedUrl());

        // The invite row is on the main activity, not on settings, so it is clicked directly.
        click(love.findViewById(R.id.ll_invite_friends));
        page = open(LoveWebActivity.class).findViewById(R.id.webview);
        assertEquals("http://h5.example/user/invitation/invite_friend?token=" + token, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheInstalledVersion() throws Exception {
        tap(R.id.tv_about);
        AboutActivity about = open(AboutActivity.class);
        // The label follows the installed version 2.9.0, the same version the update test restores
        // in its finally block.
        assertEquals("当前版本 V2.9.0", text(about, R.id.tv_version));
    }

    @Test
    public void updateCheckOffersANewerVersionAndSaysWhenThereIsNone() throws Exception {
        // The server's default update is not newer than the installed app, so only the up-to-date
        // toast appears.
        tap(R.id.rl_version);
        Backend.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Version code 30 is above the 29 restored below, so the check offers 3.0.0 in an
        // AlertDialog whose message is the update text.
        server.setUpdate(30, "3.0.0", "新功能", false, new byte[1]);
        try {
            tap(R.id.rl_version);
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新功能", shadowOf(dialog).getMessage().toString());
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // The positive button starts an intent whose data is the package URL on the static
            // host.
            assertEquals("http://static.example/update/app.apk", nextFromSettings().getDataString());
        } finally {
            // Puts the server back to version 29 with no package, even when an assertion fails.
            server.setUpdate(29, "2.9.0", "", false, null);
        }
    }
}
