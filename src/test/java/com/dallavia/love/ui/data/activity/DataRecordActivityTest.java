/*
 * Edits the archives form from the data summary. The seeded base_nation 1 must show as 汉族, and
 * back closes an open picker instead of leaving the form. The chosen hometown, nation and blood
 * type must reach the summary after saving, while the untouched zodiac shows as --.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Job 27: edit my archives from my data summary; back closes an open picker first. */
@RunWith(RobolectricTestRunner.class)
public class DataRecordActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theArchivesAreSavedAndTheSummaryShowsThem() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000701", MyData.BASIC);
        server.setProfile(me, "base_nation", "1");
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit1));
        DataRecordActivity record = MyData.open(DataRecordActivity.class);
        assertEquals("汉族", text(record, R.id.tv_nation));

        MyData.tap(record.findViewById(R.id.tv_zodiac));
        // The zodiac picker is open, so the next back press must only dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        record.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // That back press left the form open.
        assertFalse(record.isFinishing());

        MyData.tap(record.findViewById(R.id.tv_hometown));
        MyData.choose("江西省", "南昌市");
        MyData.tap(record.findViewById(R.id.tv_nation));
        MyData.choose("回族");
        MyData.tap(record.findViewById(R.id.tv_blood_type));
        MyData.choose("AB型");
        MyData.tap(record.findViewById(R.id.bt_save));
        Backend.waitFor(record::isFinishing);

        MyData.back();
        // The wait covers the summary's reload. On that screen the nation row's id is tv_people.
        Backend.waitFor(() -> "回族".equals(text(data, R.id.tv_people)));
        assertEquals("江西省 - 南昌市", text(data, R.id.tv_hometown));
        assertEquals("AB型", text(data, R.id.tv_blood_type));
        // The zodiac was never chosen and shows as --.
        assertEquals("--", text(data, R.id.tv_zodiac));
    }
}
