/*
 * Builds a ranking scene on a local backend: a signed-in woman, one man, and seven more women who
 * each like him. It then opens the main screen, switches to its second tab and pulls the rank
 * fragment and its inner pages out of their ViewPager adapters. The first inner page must list the
 * man first, and the second must show the signed-in member's own rank card.
 */
package com.dallavia.love.ui.main.fragment;

import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.member;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.rows;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 11: the rankings tab with its three lists and my own rank. */
@RunWith(RobolectricTestRunner.class)
public class LoveRankFragmentTest {

    private static Object page(ViewPager pager, int position) {
        // Reads the fragment at a position through the adapter's getItem; callers cast it to the
        // fragment type they expect.
        return ((CompetitionViewPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void flirtListRanksMenByLikesAndTheWomensListShowsMyRank() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13804140001", "2", "榜中女", "330100");
        String top = member(server, "13804140002", "1", "榜首男", "330100");
        // Creates seven extra women, one for each i from 3 to 9, each liking the man.
        for (int i = 3; i <= 9; i++) {
            server.like(member(server, "1380414000" + i, "2", "粉丝" + i, "330100"), top);
        }
        PreferenceStore.put("token", server.tokenFor(me));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // The second entry of the bottom bar opens the rankings tab.
        Backend.click(((ViewGroup) love.findViewById(R.id.ll_group)).getChildAt(1));
        View rank = ((RankFragment) page(love.findViewById(R.id.view_pager), 1)).getView();
        TabLayout tabs = rank.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("惹火榜", tabs.getTabAt(1).getText().toString());

        View flirt = ((LoveRankFragment) page(rank.findViewById(R.id.viewPager), 0)).getView();
        RecyclerView men = flirt.findViewById(R.id.xrv_rank_list);
        // The list loads asynchronously, so the test polls until it has rows.
        Backend.waitFor(() -> !rows(men).isEmpty());
        View first = rows(men).get(0);
        assertEquals("榜首男", text(first, R.id.tv_nick_name));
        assertEquals("", text(first, R.id.tv_rank));
        // The 7 matches the seven likes given above.
        assertEquals("颜值 70 · 心动 7", text(first, R.id.tv_follows));
        // The own-rank card stays hidden on this list, while the second list shows it.
        assertEquals(View.GONE, flirt.findViewById(R.id.rl_user_rank_info).getVisibility());

        tabs.getTabAt(1).select();
        View hot = ((LoveRankFragment) page(rank.findViewById(R.id.viewPager), 1)).getView();
        // Selecting the second tab loads its list; the card turns VISIBLE once the signed-in
        // member's rank has arrived.
        Backend.waitFor(() -> hot.findViewById(R.id.rl_user_rank_info).getVisibility() == View.VISIBLE);
        assertEquals("榜中女", text(hot, R.id.tv_user_nick_name));
        assertEquals("魅力值 0", text(hot, R.id.tv_user_desc));
    }
}
