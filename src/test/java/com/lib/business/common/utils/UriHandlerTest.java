/*
 * Drives the web screen's WebViewClient directly, passing it URLs as if the page had followed
 * links, and checks where each one goes. setUp navigates to the public web route through ARouter,
 * builds the activity from the intent that route started, and keeps the WebView and its client so
 * each test can call shouldOverrideUrlLoading. Results are read from the application's record of
 * started activities, the WebView's last loaded URL and the latest dialog.
 */
package com.lib.business.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.lib.business.ui.setting.activity.PulicWebActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 82–83: links on a web page that open a screen of the app or share the page. */
@RunWith(RobolectricTestRunner.class)
public class UriHandlerTest {
    private Application app;
    private WebView view;
    private WebViewClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/pulicWeb").withString("url", "/love/protocol").navigation();
        PulicWebActivity web = Robolectric.buildActivity(PulicWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        view = web.findViewById(R.id.webview);
        client = shadowOf(view).getWebViewClient();
    }

    @Test
    public void appLinkOpensItsRouteWithTheQueryAsExtras() {
        // The query is percent-encoded: url decodes to /love/words and title to the Chinese text
        // asserted below, so each parameter must be decoded before it becomes an extra. A true
        // result means the client handled the link itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "love://love/web?url=%2Flove%2Fwords&title=%E7%95%99%E8%A8%80"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoveWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/love/words", next.getStringExtra("url"));
        assertEquals("留言", next.getStringExtra("title"));
    }

    @Test
    public void otherLinksLoadInThePage() {
        // A plain http link is not in the app scheme, so it loads in the same WebView and starts
        // no activity; the return value isn't checked.
        client.shouldOverrideUrlLoading(view, "http://other.example/news?id=1");
        assertEquals("http://other.example/news?id=1", shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareLinkOffersWechatAndClosesWhenTheShareEnds() {
        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // appear installed before the share link is handled.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        client.shouldOverrideUrlLoading(view, "love://app/share?shareType=0&title=T&desc=D&icon=http%3A%2F%2Fstatic.example%2Femoji%2F1.png&link=http%3A%2F%2Fh5.example%2Flove%2Fprotocol");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // Sets the next share to report success before the WeChat icon is tapped; the sheet is
        // expected to close on that result.
        ShareAction.setNextShareResult(true);
        sheet.findViewById(R.id.iv_wechat).performClick();
        // Idling the main looper runs the posted share work, after which the sheet must no longer
        // be showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }
}
