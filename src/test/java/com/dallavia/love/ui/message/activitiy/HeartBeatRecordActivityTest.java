package com.dallavia.love.ui.message.activitiy;

import static com.dallavia.love.ui.message.Messages.member;
import static com.dallavia.love.ui.message.Messages.nextStarted;
import static com.dallavia.love.ui.message.Messages.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.PersonInfoActivity;
import com.lib.business.common.adpater.CommonPageAdapter;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 42: the heartbeat records, whom I like and who likes me; a row opens the member's profile. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatRecordActivityTest {

    @Test
    public void pagesListWhomILikeAndWhoLikesMe() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000301", "1", "小明");
        String[] ids = {member(server, "13808000302", "2", "小红"), member(server, "13808000303", "2", "小丽")};
        // The direction of each like decides the page: mine goes to page 0, hers to page 1.
        server.like(me, ids[0]);
        server.like(ids[1], me);
        PreferenceStore.put("token", server.tokenFor(me));
        HeartBeatRecordActivity records = Robolectric.buildActivity(HeartBeatRecordActivity.class).setup().get();
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        CommonPageAdapter pages = (CommonPageAdapter) ((ViewPager) records.findViewById(R.id.view_pager)).getAdapter();

        String[] titles = {"我心动的", "心动我的"};
        String[] names = {"小红", "小丽"};
        // Page i is matched with names[i] and ids[i]: page 0 expects 小红, page 1 expects 小丽.
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = pages.getItem(i).getView().findViewById(R.id.rv_record);
            Backend.waitFor(() -> row(list, 0) != null);
            // The item count includes the list's refresh header and footer, so subtracting 2
            // leaves exactly one record.
            assertEquals(1, list.getAdapter().getItemCount() - 2);
            assertEquals(names[i], ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_status).getVisibility());
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_btn_content).getVisibility());
            // Tapping the row itself, not a button, starts PersonInfoActivity with that member's
            // id.
            row(list, 0).performClick();
            Intent profile = nextStarted();
            assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(ids[i], profile.getStringExtra("userId"));
        }
    }
}
