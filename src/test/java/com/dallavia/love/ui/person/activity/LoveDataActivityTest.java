/*
 * Checks my data summary on a member built from MyData.BASIC, with two extra profile codes set on
 * the server. Each field is read by its view id, and the want-kid editor opened from the summary
 * must show the same value.
 */
package com.dallavia.love.ui.person.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.data.activity.DataPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 25: my data summary, reached from the Mine tab, with a way into each editor. */
@RunWith(RobolectricTestRunner.class)
public class LoveDataActivityTest {

    private static String text(LoveDataActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryShowsMyDataAndOpensTheEditors() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000501", MyData.BASIC);
        // Each code set here must show as the text asserted for its field below.
        server.setProfile(me, "base_nation", "1");
        server.setProfile(me, "base_want_kid", "3");
        LoveDataActivity data = MyData.myData(server, me);

        assertEquals("阿杰", text(data, R.id.tv_nick_name));
        assertEquals("男", text(data, R.id.tv_sex));
        assertEquals("1992-03-08", text(data, R.id.tv_birthday));
        assertEquals("浙江省 - 杭州市", text(data, R.id.tv_address));
        assertEquals("175cm", text(data, R.id.tv_talent_education));
        assertEquals("本科", text(data, R.id.tv_degree));
        assertEquals("浙江省 杭州市", text(data, R.id.tv_edu_city));
        assertEquals("浙江大学", text(data, R.id.tv_edu_school));
        // Fields with no value show "--", and a study period with neither end shows "--至--".
        assertEquals("--", text(data, R.id.tv_house));
        assertEquals("汉族", text(data, R.id.tv_people));
        assertEquals("--至--", text(data, R.id.tv_study_time));
        assertEquals("视情况而定", text(data, R.id.tv_want_child));
        assertEquals("交友期望", MyData.label(data, R.id.tv_expectation));

        // The editor reads the same want-kid value the summary shows.
        MyData.tap(data.findViewById(R.id.tv_edit_love));
        DataPlanActivity plan = MyData.open(DataPlanActivity.class);
        assertEquals("视情况而定", ((TextView) plan.findViewById(R.id.tv_have_baby)).getText().toString());
    }
}
