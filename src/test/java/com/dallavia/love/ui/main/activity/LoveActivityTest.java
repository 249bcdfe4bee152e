/*
 * Exercises the main screen and its four tabs against a local backend started before each test.
 * The open helper adds a member, with or without a gender, stores its token and waits until
 * love_tourist reads 1 for a member without a gender and 0 otherwise; that value is how these
 * tests tell a tourist from a full member. Tabs are switched by taps on the tab row and by posted
 * CommonEvents. The update tests set a newer version on the backend and restore the older one in
 * finally, and the last test times the back-to-exit window.
 */
package com.dallavia.love.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.MaterialModifyActivity;
import com.dallavia.love.ui.main.fragment.MineFragment;
import com.dallavia.love.ui.main.fragment.NewLoveFragment;
import com.dallavia.love.ui.main.fragment.RankFragment;
import com.dallavia.love.ui.message.fragment.MessageFragment;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.business.common.event.CommonEvent;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Collections;

/** Jobs 4–7: the four main tabs, the update offer, the tourist gate and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Logs the phone's member in and opens the main screen as the route /love/main does. */
    private LoveActivity open(String phone, boolean tourist) throws Exception {
        String id = server.addMember(phone, "abc12345",
                tourist ? Collections.<String, String>emptyMap() : Collections.singletonMap("base_gender", "1"));
        PreferenceStore.put("token", server.tokenFor(id));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // 9 is a default that is neither 0 nor 1, so the wait ends only once the screen has stored
        // the tourist flag.
        Backend.waitFor(() -> PreferenceStore.get("love_tourist", 9).equals(tourist ? 1 : 0));
        return love;
    }

    private static void tap(ViewGroup tabs, int index) {
        // Clicks the tab view at that index; the tab's own click handling decides whether the page
        // changes.
        Backend.click(tabs.getChildAt(index));
    }

    private static void post(int key, Integer value) {
        // Posts the same event type the app uses, so the key and value reach whatever the main
        // screen subscribes to; value may be null.
        CommonEvent event = new CommonEvent();
        event.setKey(key);
        event.setValue(value);
        EventBus.getDefault().post(event);
    }

    private static int topIcon(TextView tab) {
        // Index 1 of the compound drawables is the top one, and the shadow reports the resource it
        // was created from, so icons compare by id.
        return shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void splashOpensFourTabsSwitchedByTapsAndEvents() throws Exception {
        PreferenceStore.put("token", server.tokenFor(server.addMember("13804000001", "abc12345",
                Collections.singletonMap("base_gender", "2"))));
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric only records started activities, so the splash's intent is taken from the
        // queue and the main screen is built from it here.
        Backend.waitFor(splash::isFinishing);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class, main).setup().get();
        Backend.waitFor(() -> PreferenceStore.get("love_tourist", 9).equals(0));

        ViewPager pager = love.findViewById(R.id.view_pager);
        ViewGroup tabs = love.findViewById(R.id.ll_group);
        CompetitionViewPagerAdapter pages = (CompetitionViewPagerAdapter) pager.getAdapter();
        // This adapter order fixes the page indexes the taps and events below rely on: feed 0,
        // rank 1, messages 2, mine 3.
        assertTrue(pages.getItem(0) instanceof NewLoveFragment && pages.getItem(1) instanceof RankFragment
                && pages.getItem(2) instanceof MessageFragment && pages.getItem(3) instanceof MineFragment);
        assertEquals("消息", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        tap(tabs, 3);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected() && !tabs.getChildAt(0).isSelected());
        // Each assertion follows its post directly: key 32 with value 1 moves to page 1, key 35
        // with no value moves back to page 3, and key 25 switches the messages icon between two
        // selectors by value 1 or 0.
        post(32, 1);
        assertEquals(1, pager.getCurrentItem());
        post(35, null);
        assertEquals(3, pager.getCurrentItem());
        post(25, 1);
        assertEquals(R.drawable.love_msg_yes_selector, topIcon((TextView) tabs.getChildAt(2)));
        post(25, 0);
        assertEquals(R.drawable.love_msg_selector, topIcon((TextView) tabs.getChildAt(2)));
    }

    @Test
    public void indexExtraOpensThatTab() {
        // null is passed as the profile map, and the page is checked right after setup without
        // waiting on the backend.
        PreferenceStore.put("token", server.tokenFor(server.addMember("13804000006", "abc12345", null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveActivity.class).putExtra("index", 1);
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) love.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void newerVersionIsOfferedOnceStorageIsGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A newer version is set on the backend, and finally sets the older one back so it does
        // not stay in place for later tests.
        server.setUpdate(30, "3.0.0", "新版本说明", false, null);
        try {
            open("13804000002", false);
            Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本说明", shadowOf(offer).getMessage().toString());
            assertTrue(offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        } finally {
            server.setUpdate(29, "2.9.0", "", false, null);
        }
    }

    @Test
    public void withoutStorageTheUpdateIsNotCheckedAndTheUserIsTold() throws Exception {
        server.setUpdate(30, "3.0.0", "新版本说明", false, null);
        try {
            // Without the storage grant, opening the main screen shows only the permission toast,
            // and no alert dialog is ever created.
            open("13804000003", false);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_file_version_update),
                    ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.setUpdate(29, "2.9.0", "", false, null);
        }
    }

    @Test
    public void touristIsAskedToCompleteTheProfileBeforeMessagesAndMine() throws Exception {
        LoveActivity love = open("13804000004", true);
        ViewGroup tabs = love.findViewById(R.id.ll_group);
        // A tourist may open the rank tab, but a tap on mine leaves the pager on page 1 and shows
        // the completion dialog instead.
        tap(tabs, 1);
        assertEquals(1, ((ViewPager) love.findViewById(R.id.view_pager)).getCurrentItem());
        tap(tabs, 3);
        assertEquals(1, ((ViewPager) love.findViewById(R.id.view_pager)).getCurrentItem());
        android.support.v7.app.AlertDialog gate = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals(love.getString(R.string.love_pop_note_content_to_mine),
                ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, gate.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // The positive button starts the profile editor; the main looper is idled so that work
        // posted by the click runs before the started intent is read.
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MaterialModifyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Clearing the recorded dialogs makes the next check see only a dialog raised by the
        // messages tap.
        ShadowDialog.reset();
        tap(tabs, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the feed shows the invitation row instead of the filter button, and a tap asks the same
        assertEquals(View.GONE, love.findViewById(R.id.tv_header_right).getVisibility());
        ShadowDialog.reset();
        Backend.click(love.findViewById(R.id.tv_title));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        LoveActivity love = open("13804000005", false);
        // The first back only shows a toast. After more than two seconds the window has passed, so
        // the next back warns again instead of exiting, and only a back right after that one
        // finishes the screen.
        love.onBackPressed();
        assertEquals(love.getString(R.string.love_msg_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(love.isFinishing());
        Thread.sleep(2100);
        love.onBackPressed();
        assertFalse(love.isFinishing());
        love.onBackPressed();
        assertTrue(love.isFinishing());
    }
}
