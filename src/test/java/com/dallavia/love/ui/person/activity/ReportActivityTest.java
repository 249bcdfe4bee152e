/*
 * Robolectric test of reporting a member, reached from the profile header's popup, using
 * PersonInfoActivityTest's helpers to create two members and open the profile. The report screen
 * is built from the captured Intent. It is submitted three times: without a reason type, with type
 * 7 but no text, and complete. The report stored on the server is then checked field by field.
 */
package com.dallavia.love.ui.person.activity;

import static com.dallavia.love.ui.person.activity.PersonInfoActivityTest.member;
import static com.dallavia.love.ui.person.activity.PersonInfoActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Map;

/** Job 20: report a member from the profile's header. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void aReportNeedsAReasonAndIsStored() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13805020001", "1", "阿德");
        String her = member(server, "13805020002", "2", "小安");
        PersonInfoActivity profile = open(server, me, her);
        Backend.click(profile.findViewById(R.id.tv_right_report));
        // The report entry lives in a popup window, so it is found through the latest popup's
        // content view.
        Backend.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report));

        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(her, route.getStringExtra("userId"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, route).setup().get();
        submit(report);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        ListView reasons = report.findViewById(R.id.list_view);
        // Item 7 is clicked without a view. It shows the free-text reason field and is stored as
        // reason_type "7".
        reasons.performItemClick(null, 7, 7);
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_reason).getVisibility());
        submit(report);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_reason)).setText("冒用他人照片");
        submit(report);

        Backend.waitFor(report::isFinishing);
        assertEquals("举报提交成功", ShadowToast.getTextOfLatestToast());
        // The last stored report is the one just submitted.
        Map<String, String> stored = server.reports().get(server.reports().size() - 1);
        assertEquals(me, stored.get("reporter"));
        assertEquals(her, stored.get("target"));
        assertEquals("7", stored.get("reason_type"));
        assertEquals("冒用他人照片", stored.get("reason"));
    }

    /** A tap on submit; ButterKnife's debouncer takes further taps once the main looper has run. */
    private static void submit(ReportActivity report) {
        // Idling first lets the debouncer from the previous tap run, so this tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btn_confirm).performClick();
    }
}
