package com.dallavia.love.ui.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.message.fragment.MessageFragment;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.core.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import java.util.HashMap;
import java.util.Map;

/** Test support of the messages: members, the main screen's Messages tab, list rows. */
public final class Messages {

    /** A member; a woman ("2") is open to paid contact at 10.00. */
    public static String member(BackendServer server, String phone, String gender, String nickname) {
        Map<String, String> profile = new HashMap<>();
        profile.put("base_gender", gender);
        profile.put("base_nickname", nickname);
        profile.put("trade_authorization", "1");
        profile.put("trade_pricing", "10");
        return server.addMember(phone, "abc12345", profile);
    }

    /** Logs the member in and opens the main screen; returns its Messages tab. */
    public static MessageFragment messagesTab(BackendServer server, String userId) {
        PreferenceStore.put("token", server.tokenFor(userId));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        return (MessageFragment) ((CompetitionViewPagerAdapter) ((ViewPager) love.findViewById(R.id.view_pager)).getAdapter()).getItem(2);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The view of the list's item (an XRecyclerView has its refresh header first, its footer last). */
    public static View row(RecyclerView list, int item) {
        if (item + 2 >= list.getAdapter().getItemCount()) {
            return null;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(item + 1);
        return holder == null ? null : holder.itemView;
    }
}
