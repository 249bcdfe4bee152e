/*
 * Checks the work list against two seeded entries, the first of which is the one shown on the data
 * screen. Deleting that row is refused with a toast. Choosing the second row closes the list and
 * updates the data screen's industry, position and company-type lines. On a reopened list, tapping
 * a row opens the editor prefilled with that entry. The row and text helpers come from the
 * education list test.
 */
package com.dallavia.love.ui.data.activity;

import static com.dallavia.love.ui.data.activity.DataStudyListActivityTest.row;
import static com.dallavia.love.ui.data.activity.DataStudyListActivityTest.text;
import static org.junit.Assert.assertEquals;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 31: my work entries: the shown one cannot be deleted, another one is chosen to be shown, a row opens for editing. */
@RunWith(RobolectricTestRunner.class)
public class DataWorkListActivityTest {

    @Test
    public void theShownEntryStaysAndAnotherIsChosen() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13807000401", MyData.BASIC);
        server.addWork(me, "2012-07-01", "2015-06-30", "蓝海银行", "1", "201", "201");
        server.addWork(me, "2015-07-01", "2019-03-31", "云端科技", "3", "101", "102");
        LoveDataActivity data = MyData.myData(server, me);
        assertEquals("银行", text(data.getWindow().getDecorView(), R.id.tv_business_line));
        MyData.tap(data.findViewById(R.id.tv_edit_work));
        DataWorkListActivity list = MyData.open(DataWorkListActivity.class);

        // Row 0 is the shown entry; the refusal leaves both entries on the backend, which is
        // confirmed after the switch below.
        MyData.tap(row(list, R.id.rv_work, 0).findViewById(R.id.bt_delete));
        assertEquals(list.getString(R.string.love_delete_err), ShadowToast.getTextOfLatestToast());
        MyData.tap(row(list, R.id.rv_work, 1).findViewById(R.id.iv_choose));
        Backend.waitFor(list::isFinishing);
        MyData.back();
        // The data screen refreshes asynchronously after back, so only the industry line is
        // polled, and the other two lines are then read once.
        Backend.waitFor(() -> "软件开发".equals(text(data.getWindow().getDecorView(), R.id.tv_business_line)));
        assertEquals("架构师", text(data.getWindow().getDecorView(), R.id.tv_position));
        assertEquals("民营企业", text(data.getWindow().getDecorView(), R.id.tv_business_nature));
        assertEquals(2, Backend.user(me).getAsJsonArray("works").size());

        MyData.tap(data.findViewById(R.id.tv_edit_work));
        // A new list is opened because choosing closed the first one; a tap on row 0's body, not
        // on a button, opens the editor for that entry.
        list = MyData.open(DataWorkListActivity.class);
        MyData.tap(row(list, R.id.rv_work, 0));
        DataWorkActivity work = MyData.open(DataWorkActivity.class);
        assertEquals("蓝海银行", ((CustomEditText) work.findViewById(R.id.et_company)).getContentText());
    }
}
