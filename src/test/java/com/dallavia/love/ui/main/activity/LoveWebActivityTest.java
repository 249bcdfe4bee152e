/*
 * Drives the in-app web screen through Robolectric against a local backend. Each test signs a
 * member in, routes to /love/web with a url and title, then checks what the WebView loaded, which
 * JavaScript object it exposes and what the activity does next. setUp must run before open,
 * because the token it stores is what the screen appends to h5 URLs and what the expected strings
 * contain. open leaves the built activity and its WebView in the web and view fields, which page,
 * header and uploadFromGallery then read, so those helpers only work after a call to open.
 */
package com.dallavia.love.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.MaterialModifyActivity;
import com.dallavia.love.js.LoveWebObject;
import com.lib.business.base.WebViewObject;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.SimpleHeader;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Scanner;

/** Jobs 78–81: an in-app web page, the page's bridge to the app, a picture uploaded for a page, back to the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoveWebActivityTest {
    /**
     * Static and filled only while null, so addMember runs on the first setUp of the class and
     * later tests reuse the same member id.
     */
    private static String user;
    private String token;
    private LoveWebActivity web;
    private WebView view;

    @Before
    public void setUp() {
        BackendServer server = Backend.start();
        if (user == null) {
            user = server.addMember("13811000001", "abc12345", Collections.singletonMap("base_gender", "1"));
        }
        // Each test gets a token from the server for that id; the expected URLs below end with
        // exactly this value.
        token = server.tokenFor(user);
        PreferenceStore.put("token", token);
    }

    private String open(String url, String title) {
        // Goes through ARouter as the app does, so the path-to-activity mapping and the two extras
        // are covered too; Robolectric records the intent instead of starting it, which is why the
        // next started activity is read back.
        ARouter.getInstance().build("/love/web").withString("url", url).withString("title", title).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume, so the first URL has already been loaded when the
        // shadow is asked for it.
        web = Robolectric.buildActivity(LoveWebActivity.class, intent).setup().get();
        view = web.findViewById(R.id.webview);
        return shadowOf(view).getLastLoadedUrl();
    }

    private WebViewObject page() {
        // Yields null when nothing is registered under that name, which is how the tests check
        // that a page got no bridge.
        return (WebViewObject) shadowOf(view).getJavascriptInterface("AndroidAndIosObj");
    }

    private String header() {
        return ((SimpleHeader) web.findViewById(R.id.simple_header_title)).getCenterView().getText().toString();
    }

    @Test
    public void relativeUrlOpensTheH5PageOfTheSignedInUser() throws Exception {
        // A path starting with a slash is placed on the h5 host with the token added as the only
        // query parameter.
        String url = open("/user/invitation/invite_friend", "邀请好友");
        assertEquals("http://h5.example/user/invitation/invite_friend?token=" + token, url);
        assertEquals("邀请好友", header());
        // Fetches the page from the local backend to show the token really identifies the member:
        // the invitation code printed in bold is the member id.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("我的邀请码：<b>" + user + "</b>"));
        }
    }

    @Test
    public void onlyPagesOnTheH5HostGetTheToken() {
        // Cases in order: an h5 URL gains ?token=; another host loads unchanged; empty and null
        // both fall back to the bare h5 host; an existing query gets &token= after it. A null
        // title leaves the header empty.
        assertEquals("http://h5.example/love/words?token=" + token, open("http://h5.example/love/words", null));
        assertEquals("", header());
        assertEquals("https://other.example/page", open("https://other.example/page", null));
        assertEquals("http://h5.example?token=" + token, open("", null));
        assertEquals("http://h5.example?token=" + token, open(null, null));
        assertEquals("http://h5.example/love/words?from=banner&token=" + token, open("http://h5.example/love/words?from=banner", null));
    }

    @Test
    public void onlyPagesOnTheH5HostGetTheBridge() {
        open("https://other.example/page", null);
        assertNull(page());
        // A page off the h5 host also loads with file access turned off.
        assertFalse(view.getSettings().getAllowFileAccess());

        open("/love/words", null);
        // The shadow WebView keeps no history of its own, so each visit is pushed by hand and a
        // tapped link is simulated by calling shouldOverrideUrlLoading directly.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/link");
        shadowOf(view).pushEntryToHistory("https://other.example/link");
        assertNull(page());
        // Back returns to the h5 entry, and the bridge is registered again with it.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(page());
        // Following a link to another h5 page keeps the bridge in place.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://h5.example/love/rank");
        assertNotNull(page());
    }

    @Test
    public void pageSetsTheTitleAndClosesItself() {
        open("/love/words", "我的留言");
        // Finishing a page makes the activity tell it the platform by loading a javascript: URL
        // with a JSON argument.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertEquals("javascript:submitPlatformInfo('{\"platform\":\"android\"}')", shadowOf(view).getLastLoadedUrl());

        page().getNavigationBarInfo("{\"pageTitle\":\"留言板\"}");
        assertEquals("留言板", header());
        // The literal string undefined must leave the last title in place rather than clear it.
        page().getNavigationBarInfo("undefined");
        assertEquals("留言板", header());

        page().closeCurrentPage();
        assertTrue(web.isFinishing());
    }

    /**
     * Shared path of both upload tests: the page asks for a picture, a sheet appears, storage
     * permission is granted, GalleryFinal is primed with a temp file holding the given bytes and
     * the sheet's second item is tapped. Returns the javascript: callback the activity loads once
     * the upload has answered.
     */
    private String uploadFromGallery(byte[] png) throws Exception {
        open("/love/words", null);
        page().uploadPicture("1");
        // Drains the main looper so work posted by the bridge call, such as showing the sheet, has
        // run before the dialog count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = File.createTempFile("pick", ".png");
        Files.write(picture.toPath(), png);
        GalleryFinal.setPickedFiles(picture.getPath());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.biz_sheet_items)).getChildAt(1).performClick();
        // The upload is asynchronous, so the loaded URL is polled until the setImageUrl callback
        // shows up.
        Backend.waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript: setImageUrl("));
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void pictureChosenForThePageIsUploadedAndHandedToIt() throws Exception {
        String js = uploadFromGallery(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // Success carries code 1, a numeric id, a URL under the static uploads path ending in
        // .png, and the type '1' the page passed in.
        assertTrue(js, js.matches("javascript: setImageUrl\\(\\{code:1,id:'\\d+',url:'http://static.example/uploads/\\d+\\.png',type:'1'}\\)"));
    }

    @Test
    public void failedUploadTellsThePage() throws Exception {
        // Empty bytes make the upload fail: the page still gets its callback, with code 0 and
        // every field empty, and a toast is shown.
        assertEquals("javascript: setImageUrl({code:0,id:'',url:'',type:''})", uploadFromGallery(new byte[0]));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageSendsACompleteMemberBackToTheMineTab() throws Exception {
        // The main screen must exist before the bridge call so its pager can be switched; waiting
        // for 0 under love_tourist is the same readiness signal the feed helpers wait for.
        LoveActivity main = Robolectric.buildActivity(LoveActivity.class).setup().get();
        Backend.waitFor(() -> Integer.valueOf(0).equals(PreferenceStore.get("love_tourist", 1)));
        open("/love/words", null);
        ((LoveWebObject) page()).gotoCheckLoveStatus("0");
        // Position 3 of the main pager is the Mine tab this test expects.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(web.isFinishing());
        // Besides finishing itself, the web screen starts LoveActivity, which must be declared
        // singleTask.
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveActivity.class.getName(), mine.getComponent().getClassName());
        // the one main screen is brought back, already on Mine, rather than a second one opened
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(mine.getComponent(), 0).launchMode);
    }

    @Test
    public void pageSendsAnIncompleteMemberToProfileCompletion() throws Exception {
        open("/love/words", null);
        ((LoveWebObject) page()).gotoCheckLoveStatus("1");
        // With "1" the bridge starts the profile completion screen instead of returning to the
        // main screen.
        assertEquals(MaterialModifyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
