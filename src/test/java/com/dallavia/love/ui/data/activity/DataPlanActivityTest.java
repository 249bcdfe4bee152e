/*
 * Fills the marriage-plan form reached from the data summary. Save shows a toast naming an empty
 * row and keeps the form open until all five rows are chosen. The summary shows each value again
 * after back().
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 28: fill in my marriage plan from my data summary; every row is required. */
@RunWith(RobolectricTestRunner.class)
public class DataPlanActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlanNeedsEveryRowAndIsSaved() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000801", MyData.BASIC);
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit_love));
        DataPlanActivity plan = MyData.open(DataPlanActivity.class);

        // With every row empty, the toast names the time-to-marry row.
        MyData.tap(plan.findViewById(R.id.bt_save));
        assertEquals("请选择何时结婚", ShadowToast.getTextOfLatestToast());
        MyData.tap(plan.findViewById(R.id.tv_when_marry));
        MyData.choose("两年内");
        MyData.tap(plan.findViewById(R.id.tv_have_baby));
        MyData.choose("想要孩子");
        MyData.tap(plan.findViewById(R.id.tv_live_parents));
        MyData.choose("愿意");
        MyData.tap(plan.findViewById(R.id.bt_save));
        // Three rows are filled, so the check now stops at cooking.
        assertEquals("请选择厨艺情况", ShadowToast.getTextOfLatestToast());
        assertFalse(plan.isFinishing());
        MyData.tap(plan.findViewById(R.id.tv_cooking));
        MyData.choose("厨艺精湛");
        MyData.tap(plan.findViewById(R.id.tv_housework));
        MyData.choose("一起分担");
        MyData.tap(plan.findViewById(R.id.bt_save));
        // With all five rows set, the save goes through and the form finishes.
        Backend.waitFor(plan::isFinishing);

        // back() pops the finished form and resumes the summary. The wait covers its reload.
        MyData.back();
        Backend.waitFor(() -> "两年内".equals(text(data, R.id.tv_when_marry)));
        assertEquals("想要孩子", text(data, R.id.tv_want_child));
        assertEquals("愿意", text(data, R.id.tv_with_parents));
        assertEquals("厨艺精湛", text(data, R.id.tv_cooking_skill));
        assertEquals("一起分担", text(data, R.id.tv_housework));
    }
}
