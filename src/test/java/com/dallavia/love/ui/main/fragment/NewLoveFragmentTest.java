/*
 * Tests the love feed on the main screen and holds static helpers that the filter and ranking
 * tests import. member creates a complete member, and feed signs one in and waits for the first
 * page. rows and refreshed force a tall layout so child views exist, tile taps a menu tile, and
 * scrollToEnd with footer drives paging. Helpers that read children measure and lay the list out
 * themselves first; refreshed relies on the pull-to-refresh header being child 0 once the list is
 * at position 0.
 */
package com.dallavia.love.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.lib.core.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 8 and 10: the love feed (rows, menu tiles, paging) and its banners. */
@RunWith(RobolectricTestRunner.class)
public class NewLoveFragmentTest {
    /** XRecyclerView's view type of its load-more footer; MultiType's type of Love rows (registered second). */
    static final int FOOTER = 10001, LOVE = 1;

    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** A complete member: gender 1 male / 2 female, living in the city (base_live_place id). */
    static String member(BackendServer server, String phone, String gender, String nickname, String city, String... more) {
        // Defaults make a complete profile; extra arguments are key and value pairs that override
        // them, and an odd count throws ArrayIndexOutOfBoundsException on more[i + 1].
        Map<String, String> p = new HashMap<>();
        p.put("base_gender", gender);
        p.put("base_nickname", nickname);
        p.put("base_live_place", city);
        // A fixed birthday and height keep age and detail text predictable; base_marriage "1" is
        // one of the filter's default values.
        p.put("base_birthday", "1995-06-01");
        p.put("base_health_height", "165");
        p.put("base_marriage", "1");
        for (int i = 0; i < more.length; i += 2) {
            p.put(more[i], more[i + 1]);
        }
        return server.addMember(phone, "abc12345", p);
    }

    /** Opens the main screen logged in as the member; returns the feed once its first page is in. */
    static RecyclerView feed(BackendServer server, String id) throws Exception {
        PreferenceStore.put("token", server.tokenFor(id));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        RecyclerView feed = love.findViewById(R.id.rv_love);
        // The default 9 keeps a missing love_tourist value from passing as 0.
        Backend.waitFor(() -> PreferenceStore.get("love_tourist", 9).equals(0) && refreshed(feed));
        return feed;
    }

    static int count(RecyclerView feed, int type) {
        int n = 0;
        // Counts through the adapter, so rows off screen count too; a list without an adapter
        // counts 0.
        for (int i = 0; feed.getAdapter() != null && i < feed.getAdapter().getItemCount(); i++) {
            n += feed.getAdapter().getItemViewType(i) == type ? 1 : 0;
        }
        return n;
    }

    /** Lays the list out tall enough to show its first rows and returns the Love rows. */
    static List<View> rows(RecyclerView feed) {
        // Back at the top, an exact 1080 by 4000 layout makes the first rows real children; rows
        // are told apart by having a nickname view.
        feed.scrollToPosition(0);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(R.id.tv_nick_name) != null) {
                rows.add(feed.getChildAt(i));
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the menu tile (0 matching, 1 beautiful, 2 newest, 3 same city) and waits for the new list. */
    static void tile(RecyclerView feed, int position) throws Exception {
        rows(feed);
        RecyclerView menu = feed.getRootView().findViewById(R.id.rv_love_menu);
        // An unspecified height lets the menu measure tall enough for each tile to exist before
        // one is clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        Backend.click(menu.getChildAt(position));
        Backend.waitFor(() -> refreshed(feed));
    }

    /** The pull-to-refresh header (the list's first child) folds away once a refresh's answer is shown. */
    static boolean refreshed(RecyclerView feed) {
        rows(feed);
        // A header of height 0 means the last refresh's answer is on screen.
        return feed.getChildAt(0).getLayoutParams().height == 0;
    }

    /** Scrolls a phone-sized list to its last item, as a finger would before letting go. */
    static void scrollToEnd(RecyclerView feed) {
        // Measures, lays out and scrolls twice so the second pass starts from the scrolled
        // position; the idle state is sent directly because no touch happens.
        for (int i = 0; i < 2; i++) {
            feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            feed.layout(0, 0, 1080, 1920);
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        }
        feed.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static boolean footer(RecyclerView feed) {
        // The feed has a footer when its last item has type FOOTER.
        return feed.getAdapter().getItemViewType(feed.getAdapter().getItemCount() - 1) == FOOTER;
    }

    @Test
    public void maleMemberSeesWomenNewestFirstWithAgePlaceAndGrade() throws Exception {
        String me = member(server, "13804100001", "1", "阿东", "110100");
        member(server, "13804100002", "2", "小芳", "110100", "base_birthday", "1990-01-01");
        // Sleeps of 5 ms give each member a later creation time, so the newest-first order is
        // fixed.
        Thread.sleep(5);
        member(server, "13804100003", "2", "小丽", "360100");
        Thread.sleep(5);
        member(server, "13804100004", "1", "阿强", "110100");
        RecyclerView feed = feed(server, me);
        View root = feed.getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_header_right).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_title).getVisibility());

        // Tile 2 sorts newest first and shows only women, so 小丽 comes before 小芳.
        tile(feed, 2);
        // 阿强 is the newest member, but a man
        assertEquals("小丽", text(rows(feed).get(0), R.id.tv_nick_name));
        View second = rows(feed).get(1);
        assertEquals("小芳", text(second, R.id.tv_nick_name));
        // A 1990 birthday gives an age in the thirties, and city 110100 is shown as 北京.
        assertTrue(text(second, R.id.tv_detail).matches("3\\d岁 \\| 北京 \\| 根级"));
    }

    @Test
    public void pagesOfFifteenLoadOnScrollUntilAShortPageWhileMatchingShowsPagesOfFiftyOnClick() throws Exception {
        String me = member(server, "13804110000", "1", "荆门男", "420800");
        // 51 women share the member's city, one more than the 50 of a matching page.
        for (int i = 1; i <= 51; i++) {
            member(server, String.valueOf(13804110000L + i), "2", "荆门女" + i, "420800");
        }
        RecyclerView feed = feed(server, me);
        tile(feed, 3);
        // Matching shows 50 with a footer, and scrolling alone loads nothing more.
        assertEquals(50, count(feed, LOVE));
        assertTrue(footer(feed));
        scrollToEnd(feed);
        assertEquals(50, count(feed, LOVE));
        Backend.click(feed.getChildAt(feed.getChildCount() - 1));
        // Clicking the footer replaces the list with the next page, which holds the 51st woman
        // only, and no footer follows.
        Backend.waitFor(() -> count(feed, LOVE) == 1);
        assertFalse(footer(feed));

        // Leaving and returning to tile 3 switches to paging by scroll in pages of 15.
        tile(feed, 2);
        tile(feed, 3);
        assertEquals(15, count(feed, LOVE));
        String first = text(rows(feed).get(0), R.id.tv_nick_name);
        // Each scroll adds a page: 15, 30, 45, then a short last page of 6 gives 51 and removes
        // the footer.
        for (int loaded : new int[]{30, 45, 51}) {
            assertTrue(footer(feed));
            scrollToEnd(feed);
            Backend.waitFor(() -> count(feed, LOVE) == loaded);
        }
        // The first row is unchanged, so pages were appended rather than replacing the list.
        assertEquals(first, text(rows(feed).get(0), R.id.tv_nick_name));
        assertFalse(footer(feed));
    }

    @Test
    public void bannersOpenTheirPageInTheAppsWebScreen() throws Exception {
        server.addBanner("http://static.example/banner/1.png", "2;1", "http://h5.example/love/words");
        server.addBanner("http://static.example/banner/2.png", "3;1", "love://love/web?title=%E5%8D%8F%E8%AE%AE&url=%2Flove%2Fprotocol");
        RecyclerView feed = feed(server, member(server, "13804120001", "2", "看广告", "440100"));
        rows(feed);
        List<View> banners = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(R.id.iv_ad) != null) {
                banners.add(feed.getChildAt(i).findViewById(R.id.iv_ad));
            }
        }
        // Banner height is half its width.
        assertEquals(banners.get(0).getLayoutParams().width / 2, banners.get(0).getLayoutParams().height);

        banners.get(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/love/words", web.getStringExtra("url"));
        banners.get(1).performClick();
        web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveWebActivity.class.getName(), web.getComponent().getClassName());
        // The link's query values arrive decoded as the url and title extras.
        assertEquals("/love/protocol", web.getStringExtra("url"));
        assertEquals("协议", web.getStringExtra("title"));
    }
}
