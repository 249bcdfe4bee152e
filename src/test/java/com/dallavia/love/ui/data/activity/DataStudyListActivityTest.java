/*
 * Drives the education list end to end against a local backend: two entries are seeded, the data
 * screen opens the list, and each tap on a row button is checked against a toast, the stored user
 * record or the data screen. The first entry added is the shown one, so deleting row 0 is refused
 * until another row has been chosen. The static helpers row and text are also imported by the
 * work-list tests.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Job 29: my education entries: the shown one cannot be deleted, another one is chosen to be shown, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class DataStudyListActivityTest {

    /** The row of the i-th entry, once the list shows it (the refresh header comes first). */
    static View row(android.app.Activity list, int id, int i) throws Exception {
        RecyclerView rows = list.findViewById(id);
        // Rows bind asynchronously, so this polls until the holder at offset i + 1 exists; reading
        // it earlier would return null and fail on the next line.
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(i + 1) != null);
        return rows.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /**
     * The cast is unchecked, so id must name a TextView inside view; an id that is not found gives
     * null and a NullPointerException on getText.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theShownEntryStaysAndAnotherIsChosenThenDeleted() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13807000201", MyData.BASIC);
        server.addStudy(me, "2010-09-01", "2014-06-30", "6", "10335", "102");
        server.addStudy(me, "2014-09-01", "2017-06-30", "7", "10246", "201");
        LoveDataActivity data = MyData.myData(server, me);
        assertEquals("浙江大学", text(data.getWindow().getDecorView(), R.id.tv_school));
        MyData.tap(data.findViewById(R.id.tv_edit_education));
        DataStudyListActivity list = MyData.open(DataStudyListActivity.class);

        // Row 0 holds the shown entry, so its delete is refused with a toast and the backend still
        // has both entries.
        MyData.tap(row(list, R.id.rv_study, 0).findViewById(R.id.bt_delete));
        assertEquals(list.getString(R.string.love_delete_err), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Backend.user(me).getAsJsonArray("edus").size());
        // Choosing row 1 makes it the shown entry and closes the list; after back, the data screen
        // is polled until its school line changes.
        MyData.tap(row(list, R.id.rv_study, 1).findViewById(R.id.iv_choose));
        Backend.waitFor(list::isFinishing);
        MyData.back();
        Backend.waitFor(() -> "复旦大学".equals(text(data.getWindow().getDecorView(), R.id.tv_school)));
        assertEquals("2014-09-01至2017-06-30", text(data.getWindow().getDecorView(), R.id.tv_study_time));

        MyData.tap(data.findViewById(R.id.tv_edit_education));
        DataStudyListActivity again = MyData.open(DataStudyListActivity.class);
        // After the switch, row 0 is no longer the shown entry, so this delete goes through: the
        // backend drops to one entry, the adapter drops to two items (the header plus the
        // remaining row), and the list stays open.
        MyData.tap(row(again, R.id.rv_study, 0).findViewById(R.id.bt_delete));
        Backend.waitFor(() -> Backend.user(me).getAsJsonArray("edus").size() == 1);
        Backend.waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_study)).getAdapter().getItemCount() == 2);
        assertEquals("复旦大学", text(row(again, R.id.rv_study, 0), R.id.tv_school));
        assertFalse(again.isFinishing());
    }
}
