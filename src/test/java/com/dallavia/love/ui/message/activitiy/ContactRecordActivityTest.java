/*
 * Checks both pages of the contact records screen against a running test backend. Orders are
 * created and paid on the server before the screen opens, and the test then reads each row's name,
 * status text and button row. On the first page the test answers requests through the row buttons
 * and reads the new order status back from the server. The second test opens the screen on my own
 * requests through its type extra.
 */
package com.dallavia.love.ui.message.activitiy;

import static com.dallavia.love.ui.message.Messages.member;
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
import com.lib.business.common.adpater.CommonPageAdapter;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Job 41: the contact records, requests to me answered here, and the statuses of my own requests. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordActivityTest {

    /**
     * Index 0 is the page of requests to me and index 1 the page of my own requests.
     */
    private static RecyclerView page(ContactRecordActivity records, int index) {
        ViewPager pager = records.findViewById(R.id.view_pager);
        return ((CommonPageAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_record);
    }

    /**
     * row returns null until the item is laid out, so callers wait on row before calling this.
     */
    private static String status(RecyclerView list, int item) {
        return ((TextView) row(list, item).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void paidRequestsToMeAreAgreedOrRefused() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000201", "2", "小红");
        String first = server.contactOrder(member(server, "13808000202", "1", "小明"), me);
        String second = server.contactOrder(member(server, "13808000203", "1", "小刚"), me);
        // Only paid orders are expected on my page as requests waiting for my answer.
        server.notifyPaid("alipay", first);
        server.notifyPaid("alipay", second);
        PreferenceStore.put("token", server.tokenFor(me));
        ContactRecordActivity records = Robolectric.buildActivity(ContactRecordActivity.class).setup().get();
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        assertEquals("联系我的", tabs.getTabAt(0).getText().toString());
        assertEquals(0, ((ViewPager) records.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = page(records, 0);
        Backend.waitFor(() -> row(list, 1) != null);
        // The second order, from 小刚, is newer and is expected first.
        assertEquals("小刚", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_btn_content).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_status).getVisibility());

        row(list, 0).findViewById(R.id.tv_agree).performClick();
        Backend.waitFor(() -> "已通过".equals(status(list, 0)));
        // Agreeing is expected to set the order's status on the server to "1"; refusing below,
        // "3".
        assertEquals("1", server.orderStatus(second));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_btn_content).getVisibility());
        row(list, 1).findViewById(R.id.tv_refuse).performClick();
        Backend.waitFor(() -> "已拒绝".equals(status(list, 1)));
        assertEquals("3", server.orderStatus(first));
    }

    @Test
    public void myRequestsShowTheirStatusWithoutButtons() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000211", "1", "小明");
        String refused = server.contactOrder(me, member(server, "13808000212", "2", "小红"));
        server.notifyPaid("alipay", refused);
        // She refuses the paid order, giving it the refused status.
        server.answerContact(server.userId("13808000212"), refused, false);
        server.notifyPaid("alipay", server.contactOrder(me, member(server, "13808000213", "2", "小丽")));
        // This order is left unpaid.
        server.contactOrder(me, member(server, "13808000214", "2", "小芳"));
        PreferenceStore.put("token", server.tokenFor(me));
        // A type of 2 selects the second page, index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactRecordActivity.class).putExtra("type", 2);
        ContactRecordActivity records = Robolectric.buildActivity(ContactRecordActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) records.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = page(records, 1);
        Backend.waitFor(() -> row(list, 2) != null);

        // Newest first: the unpaid order to 小芳, the paid one to 小丽, then the refused one to 小红.
        String[] statuses = {"待支付", "待同意", "已拒绝"};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], status(list, i));
            assertEquals(View.GONE, row(list, i).findViewById(R.id.ll_btn_content).getVisibility());
        }
    }
}
