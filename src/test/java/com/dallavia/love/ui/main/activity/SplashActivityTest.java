/*
 * Exercises the splash screen against a local backend. A first run shows the guide pager, a later
 * run waits and then routes, and each start syncs the category dictionary into Realm. The
 * boot-page flag in the love_private preferences splits the first two paths, so the tests of later
 * runs set it before building the activity. Asynchronous work is watched with Backend.waitFor,
 * polling preferences, Realm row counts or the finishing state.
 */
package com.dallavia.love.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.GuideFragment;
import com.lib.business.data.entity.CategoryBean;
import com.lib.core.utils.PreferenceStore;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import java.util.Collections;

/** Jobs 1–3: the first-run guide, the timed routing of later runs, and the category sync. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh backend per test keeps members and category versions apart between tests.
        server = Backend.start();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int categories(String key) {
        // Counts stored CategoryBean rows whose key column equals the given group name.
        return Realm.getDefaultInstance().where(CategoryBean.class).equalTo("key", key).findAll().size();
    }

    @Test
    public void firstRunShowsThreeGuidePagesWhoseLastOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) splash.findViewById(R.id.viewGroup)).getChildCount());
        // Showing the guide already records it as seen under is_show_boot_page.
        assertTrue((Boolean) PreferenceStore.get("love_private", "is_show_boot_page", false));

        pager.setCurrentItem(2);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Only the last guide page offers a visible button; the middle one keeps it GONE.
        assertEquals(View.GONE, ((GuideFragment) pages.getItem(1)).getView().findViewById(R.id.btnClick).getVisibility());
        ((GuideFragment) pages.getItem(2)).getView().findViewById(R.id.btnClick).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithoutTokenGoesToLoginAfterTheSplash() throws Exception {
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.viewPager).getVisibility());
        // Routing is delayed, so nothing has started right after setup.
        assertNull(nextStarted());

        // Polls until the splash has finished, after which Login is the activity it started.
        Backend.waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() throws Exception {
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        // The activity is destroyed before its delay ends; sleeping 2.5 s and draining the main
        // looper lets any routing posted before destroy run, so finding none proves it was
        // dropped.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }

    @Test
    public void laterRunWithTokenRefreshesTheRealNameStatus() throws Exception {
        String user = server.addMember("13800000002", "abc12345", Collections.<String, String>emptyMap());
        // Status 2 on the server has to end up as true under user_auth_stauts once the splash has
        // refreshed it with the stored token.
        server.setAuthStatus(user, 2, "");
        PreferenceStore.put("token", server.tokenFor(user));
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Backend.waitFor(() -> (Boolean) PreferenceStore.get("user_auth_stauts", false));
    }

    @Test
    public void categoriesLoadOnFirstRunAndLaterRunsFetchOnlyTheChanges() throws Exception {
        // A first run loads the whole dictionary, stores version "0" and marks the full load done;
        // the test group does not exist yet.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> categories("base_marriage") > 0
                && (Boolean) PreferenceStore.get("love_private", "is_init_all_category", false));
        assertEquals("0", PreferenceStore.get("love_private", "category_version", ""));
        assertEquals(0, categories("base_test_group"));

        // putCategoryGroup returns the server's new version; the next start fetches only this
        // change, adds its two rows and stores that version.
        int version = server.putCategoryGroup("base_test_group", "{\"1\":[{\"ide\":\"1\",\"name\":\"甲\"},{\"ide\":\"2\",\"name\":\"乙\"}]}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> categories("base_test_group") == 2);
        assertEquals(String.valueOf(version), PreferenceStore.get("love_private", "category_version", ""));
        // Kept so the full reload at the end can be checked for duplicates.
        int marriages = categories("base_marriage");
        assertFalse(marriages == 0);

        // A changed consume group replaces the pay and income rows made from it
        int consume = server.putCategoryGroup("consume_cate_type", "{\"1\":[{\"ide\":\"1\",\"name\":\"支出\"},"
                + "{\"ide\":\"2\",\"name\":\"收入\"}],\"2\":{\"1\":[{\"ide\":\"11\",\"name\":\"餐饮\"}]}}");
        // The group carries one nested item, so pay ends with one row and income with none.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> String.valueOf(consume).equals(PreferenceStore.get("love_private", "category_version", "")));
        assertEquals(1, categories("consume_cate_type_pay"));
        assertEquals(0, categories("consume_cate_type_income"));

        // An upgrade downloads the whole dictionary again, in place of the stored one
        PreferenceStore.put("love_private", "version_code", 28);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> (Boolean) PreferenceStore.get("love_private", "is_init_all_category", false));
        // The full reload leaves base_marriage with the same count as before, so the stored rows
        // were replaced, not added to.
        assertEquals(marriages, categories("base_marriage"));
    }
}
