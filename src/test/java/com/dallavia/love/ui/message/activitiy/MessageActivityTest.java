/*
 * Opens the notification list on a running test backend and checks how notices are read and where
 * their links go. The first test marks one notice read by tapping it, then all of them with the
 * header's right view, and watches the server's unread count and the Messages tab's badge and main
 * icon follow. The second test seeds notices of five types and checks, row by row, which of them
 * show a link and which screen each link starts.
 */
package com.dallavia.love.ui.message.activitiy;

import static com.dallavia.love.ui.message.Messages.member;
import static com.dallavia.love.ui.message.Messages.messagesTab;
import static com.dallavia.love.ui.message.Messages.nextStarted;
import static com.dallavia.love.ui.message.Messages.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.dallavia.love.ui.message.fragment.MessageFragment;
import com.dallavia.love.ui.person.activity.PersonInfoActivity;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.SimpleHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 39 (read the notifications, one or all) and job 40 (a notification's link, by its type). */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void openingANoticeReadsItAndReadAllReadsTheRestForGood() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000101", "2", "小红");
        // Each like gives me one unread notice, two in all.
        server.like(member(server, "13808000102", "1", "小明"), me);
        server.like(member(server, "13808000103", "1", "小刚"), me);
        MessageFragment tab = messagesTab(server, me);
        tab.getView().findViewById(R.id.ll_heart_message).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        Backend.waitFor(() -> row(list, 1) != null);
        // The later like, from 小刚, is expected in row 0.
        assertEquals("小刚 喜欢了你", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        View readAll = ((SimpleHeader) messages.findViewById(R.id.simple_header_title)).getRightView();
        assertEquals(View.VISIBLE, readAll.getVisibility());

        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_new_msg).getVisibility());
        // Tapping the row marks just that notice read: the server's unread count drops from 2 to 1
        // and only row 0 loses its new-message dot.
        row(list, 0).findViewById(R.id.rl_message).performClick();
        Backend.waitFor(() -> server.unreadNotices(me) == 1);
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_new_msg).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_new_msg).getVisibility());

        // Reading all must clear the server's count to 0.
        readAll.performClick();
        Backend.waitFor(() -> server.unreadNotices(me) == 0);
        // onResume is called by hand so the tab reloads its counts.
        tab.onResume();
        TextView mainIcon = (TextView) ((ViewGroup) tab.getActivity().findViewById(R.id.ll_group)).getChildAt(2);
        // Index 2 of the bottom bar is the Messages icon, the tab messagesTab took from the pager;
        // its top drawable returns to the plain selector once nothing is unread, and the wait
        // covers the reload.
        Backend.waitFor(() -> shadowOf(mainIcon.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.love_msg_selector);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_heart_count).getVisibility());
    }

    @Test
    public void contactAndGreetingNoticesLinkToTheirScreensARechargeHasNoLink() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000111", "1", "小明");
        String her = member(server, "13808000112", "2", "小红");
        // Seeded in this order; by the newest-first order the list shows them reversed, so 3810 is
        // row 0 and 3807 is row 4.
        int[] types = {3807, 3800, 3803, 3808, 3810};
        for (int type : types) {
            server.notice(me, type, her, "通知" + type);
        }
        PreferenceStore.put("token", server.tokenFor(me));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        // row(list, 3) stays null until four records plus the header and footer are in the
        // adapter.
        Backend.waitFor(() -> row(list, types.length - 2) != null);

        // newest first: 3810 (a recharge) has no link, contact notices link to the records, a like to the profile,
        // a greeting to the greetings page
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_goto).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_goto).getVisibility());
        int[] recordTabs = {2, 1};
        // Rows 2 and 3, types 3803 and 3800, must open the contact records on tabs 2 and 1.
        for (int i = 2; i < types.length - 1; i++) {
            row(list, i).findViewById(R.id.tv_goto).performClick();
            Intent records = nextStarted();
            assertEquals(ContactRecordActivity.class.getName(), records.getComponent().getClassName());
            assertEquals(recordTabs[i - 2], records.getIntExtra("type", 0));
        }
        // Row 1, type 3808, opens her profile instead.
        row(list, 1).findViewById(R.id.tv_goto).performClick();
        Intent profile = nextStarted();
        assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(her, profile.getStringExtra("userId"));
        // Adapter position 5 is item 4 behind the header; it may not be laid out until the list
        // scrolls there.
        list.scrollToPosition(types.length);
        Backend.waitFor(() -> row(list, 4) != null);
        row(list, 4).findViewById(R.id.tv_goto).performClick();
        Intent greetings = nextStarted();
        assertEquals(LoveWebActivity.class.getName(), greetings.getComponent().getClassName());
        assertEquals("/love/words", greetings.getStringExtra("url"));
        // The link on row 0 was never tapped, so no activity is left to start.
        assertNull(nextStarted());
    }
}
