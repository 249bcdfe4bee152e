/*
 * Opens the Messages tab for a member with one like and one paid contact request, and checks its
 * unread badges and the marked main icon. The tab's entries are then tapped in turn, and each
 * started intent is checked for its target screen and type extra.
 */
package com.dallavia.love.ui.message.fragment;

import static com.dallavia.love.ui.message.Messages.member;
import static com.dallavia.love.ui.message.Messages.messagesTab;
import static com.dallavia.love.ui.message.Messages.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.message.activitiy.ContactRecordActivity;
import com.dallavia.love.ui.message.activitiy.HeartBeatRecordActivity;
import com.dallavia.love.ui.message.activitiy.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 38: the Messages tab with its unread counts and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void tabCountsUnreadNoticesMarksTheMainIconAndOpensItsEntries() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000001", "2", "小红");
        String him = member(server, "13808000002", "1", "小明");
        // The like should raise the heart count to 1 and the paid contact order the contact count
        // to 1; with no system notice, that badge stays hidden.
        server.like(him, me);
        server.notifyPaid("alipay", server.contactOrder(him, me));
        MessageFragment tab = messagesTab(server, me);
        View view = tab.getView();

        // The counts load after the tab opens, so the test waits on the heart badge first.
        Backend.waitFor(() -> view.findViewById(R.id.tv_heart_count).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_heart_count)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_contact_count)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_system_count).getVisibility());
        TextView mainIcon = (TextView) ((ViewGroup) tab.getActivity().findViewById(R.id.ll_group)).getChildAt(2);
        // With unread notices the bottom bar's Messages icon, index 2, carries the marked selector
        // as its top drawable.
        assertEquals(R.drawable.love_msg_yes_selector, shadowOf(mainIcon.getCompoundDrawables()[1]).getCreatedFromResId());

        int[] lists = {R.id.ll_system_message, R.id.ll_contact_message, R.id.ll_heart_message};
        for (int i = 0; i < lists.length; i++) {
            view.findViewById(lists[i]).performClick();
            Intent list = nextStarted();
            assertEquals(MessageActivity.class.getName(), list.getComponent().getClassName());
            // System, contact and heart entries open MessageActivity with types 1, 2 and 3.
            assertEquals(i + 1, list.getIntExtra("type", 0));
        }
        view.findViewById(R.id.tv_record_laiwang).performClick();
        assertEquals(ContactRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        view.findViewById(R.id.tv_record_bemoved).performClick();
        assertEquals(HeartBeatRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
