/*
 * Adds an education entry. newEntry goes from the data summary to the entry list and taps its add
 * button. It keeps the list screen in a field, so asserts can read it after back(). The first test
 * picks dates, level, school and major, attaches a certificate from the gallery, then checks the
 * list row and the certs the backend stored. The second picks in another order and checks that a
 * school chosen before the education level is still saved.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 30: add an education entry with a certificate from my data; the end must come after the start. */
@RunWith(RobolectricTestRunner.class)
public class DataStudyActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Set by newEntry. The tests read it after MyData.back() returns to the list.
     */
    private DataStudyListActivity list;

    /** Opens a new education entry from the member's list of entries. */
    private DataStudyActivity newEntry(BackendServer server, String me) throws Exception {
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit_education));
        list = MyData.open(DataStudyListActivity.class);
        MyData.tap(list.findViewById(R.id.iv_add));
        return MyData.open(DataStudyActivity.class);
    }

    @Test
    public void anEntryWithACertificateIsAddedAndShown() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13807000101", MyData.BASIC);
        DataStudyActivity study = newEntry(server, me);

        MyData.tap(study.findViewById(R.id.tv_start_time));
        // Year, month and day wheels. choose() parses each text as a value on a plain number
        // wheel, or looks it up on a wheel that shows texts.
        MyData.choose("2014", "9", "1");
        MyData.tap(study.findViewById(R.id.tv_end_time));
        // An end date before the start is refused with a toast, and the end row stays empty.
        MyData.choose("2012", "6", "30");
        assertEquals(study.getString(R.string.love_compare_time), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(study, R.id.tv_end_time));
        MyData.tap(study.findViewById(R.id.tv_end_time));
        MyData.choose("2018", "6", "30");
        MyData.tap(study.findViewById(R.id.tv_education));
        MyData.choose("本科");
        MyData.tap(study.findViewById(R.id.tv_school));
        MyData.choose("浙江省", "杭州市", "浙江大学");
        // Save stays disabled until the major is chosen, the last row left at this point.
        assertFalse(study.findViewById(R.id.bt_save).isEnabled());
        MyData.tap(study.findViewById(R.id.tv_skill));
        MyData.choose("工学", "软件工程");
        assertTrue(study.findViewById(R.id.bt_save).isEnabled());

        // The permission and the picked file are set before the taps, so the gallery choice
        // returns diploma.png.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryFinal.setPickedFiles(DataWorkActivityTest.picture("diploma.png"));
        MyData.tap(study.findViewById(R.id.ll_certification));
        MyData.tap(MyData.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        MyData.tap(study.findViewById(R.id.bt_save));
        Backend.waitFor(study::isFinishing);

        MyData.back();
        // The list reloads after back(). The wait lasts until its first row exists.
        Backend.waitFor(() -> list.findViewById(R.id.tv_school) != null);
        assertEquals("浙江大学", text(list, R.id.tv_school));
        // Both dates are shown zero-padded and joined by a hyphen.
        assertEquals("2014-09-01-2018-06-30", text(list, R.id.tv_time));
        // The saved entry on the backend carries the one certificate.
        assertEquals(1, Backend.user(me).getAsJsonArray("edus").get(0).getAsJsonObject().getAsJsonArray("certs").size());
    }

    @Test
    public void aSchoolPickedBeforeTheEducationIsSaved() throws Exception {
        BackendServer server = Backend.start();
        DataStudyActivity study = newEntry(server, MyData.member(server, "13807000102", MyData.BASIC));
        // The school comes first here, so the later education pick must not clear it. The save and
        // the list check prove it was kept.
        MyData.tap(study.findViewById(R.id.tv_school));
        MyData.choose("浙江省", "杭州市", "浙江大学");
        MyData.tap(study.findViewById(R.id.tv_education));
        MyData.choose("本科");
        MyData.tap(study.findViewById(R.id.tv_skill));
        MyData.choose("工学", "软件工程");
        MyData.tap(study.findViewById(R.id.tv_start_time));
        MyData.choose("2014", "9", "1");
        MyData.tap(study.findViewById(R.id.tv_end_time));
        MyData.choose("2018", "6", "30");
        MyData.tap(study.findViewById(R.id.bt_save));
        Backend.waitFor(study::isFinishing);

        MyData.back();
        Backend.waitFor(() -> list.findViewById(R.id.tv_school) != null);
        assertEquals("浙江大学", text(list, R.id.tv_school));
    }
}
