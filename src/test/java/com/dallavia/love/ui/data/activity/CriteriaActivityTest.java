/*
 * Sets partner criteria from the Mine tab with range wheels and category pickers, then saves. The
 * test returns to Mine and waits for its criteria count to refresh to 4/6. It then reopens the
 * screen to check that each row comes back from the server. Income is left unset and must reload
 * empty.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 35: set my partner criteria with the range wheels and the category pickers. */
@RunWith(RobolectricTestRunner.class)
public class CriteriaActivityTest {

    private static String text(CriteriaActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCriteriaAreSavedAndShownAgainNextTime() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000401", "base_gender", "1", "base_nickname", "阿强");
        MineFragment mine = MyData.mineTab(server, me);
        CriteriaActivity criteria = MyData.fromMine(mine, R.id.ll_criteria, CriteriaActivity.class);

        MyData.tap(criteria.findViewById(R.id.tv_age));
        // One text per wheel, left to right: the lower bound, then the upper bound.
        MyData.choose("22", "30");
        // Right after picking, the range is joined with an em dash. Reloaded from the server it
        // uses a plain hyphen, as the later asserts show.
        assertEquals("22—30岁", text(criteria, R.id.tv_age));
        MyData.tap(criteria.findViewById(R.id.tv_height));
        // When both bounds are 不限, the row shows a single 不限.
        MyData.choose("不限", "不限");
        assertEquals("不限", text(criteria, R.id.tv_height));
        MyData.tap(criteria.findViewById(R.id.tv_location));
        MyData.choose("浙江省", "杭州市");
        assertEquals("浙江省—杭州市", text(criteria, R.id.tv_location));
        MyData.tap(criteria.findViewById(R.id.tv_education));
        MyData.choose("本科");
        MyData.tap(criteria.findViewById(R.id.tv_status));
        MyData.choose("未婚");
        MyData.tap(criteria.findViewById(R.id.bt_save));
        Backend.waitFor(criteria::isFinishing);

        // The criteria screen has finished, so back() pops it and resumes Mine, whose refresh is
        // awaited next.
        MyData.back();
        Backend.waitFor(() -> "4/6".equals(((TextView) mine.getView().findViewById(R.id.tv_criteria)).getText().toString()));
        criteria = MyData.fromMine(mine, R.id.ll_criteria, CriteriaActivity.class);
        assertEquals("22-30岁", text(criteria, R.id.tv_age));
        assertEquals("不限", text(criteria, R.id.tv_height));
        assertEquals("浙江省-杭州市", text(criteria, R.id.tv_location));
        assertEquals("本科", text(criteria, R.id.tv_education));
        assertEquals("未婚", text(criteria, R.id.tv_status));
        // Income was never chosen, so its row reloads empty.
        assertEquals("", text(criteria, R.id.tv_income));
    }
}
