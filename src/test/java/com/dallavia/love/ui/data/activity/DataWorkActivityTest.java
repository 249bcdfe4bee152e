/*
 * Adds a work entry through the whole editor flow. The data screen opens the work list, the add
 * button opens the editor, pickers fill the dates and the three category fields, and the gallery
 * stub supplies certificate pictures. It checks that the company field keeps out a trailing '!'
 * and that a fourth picture is refused with the max-pictures toast. It also checks that saving
 * closes the editor and stores exactly three certificates on the backend. The new row is read back
 * with the education test's helpers, using the work list's own ids.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;
import com.lib.core.widgets.other.CustomEditText;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

/** Job 32: add a work entry with certificates from my data; at most three pictures, a plain company name. */
@RunWith(RobolectricTestRunner.class)
public class DataWorkActivityTest {

    /**
     * Writes an 8 by 8 PNG into the app cache so the picker hands back real files; equal names
     * overwrite the same file.
     */
    static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void anEntryWithThreeCertificatesIsAddedAndShown() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13807000301", MyData.BASIC);
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit_work));
        DataWorkListActivity list = MyData.open(DataWorkListActivity.class);
        MyData.tap(list.findViewById(R.id.iv_add));
        DataWorkActivity work = MyData.open(DataWorkActivity.class);

        MyData.tap(work.findViewById(R.id.tv_start_time));
        MyData.choose("2015", "7", "1");
        MyData.tap(work.findViewById(R.id.tv_end_time));
        MyData.choose("2019", "3", "31");
        EditText company = ((CustomEditText) work.findViewById(R.id.et_company)).getEditText();
        company.setText("云端科技");
        // The assertion expects the text with '!' to be kept out, leaving the field at the earlier
        // value.
        company.setText("云端科技!");
        assertEquals("云端科技", company.getText().toString());
        MyData.tap(work.findViewById(R.id.tv_company_type));
        MyData.choose("民营企业");
        MyData.tap(work.findViewById(R.id.tv_base_industry));
        MyData.choose("IT互联网", "软件开发");
        MyData.tap(work.findViewById(R.id.tv_base_duty));
        MyData.choose("技术", "架构师");

        // Storage is granted before the album choice that reads the queued files; four files are
        // queued so that the three-picture limit can be reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryFinal.setPickedFiles(picture("a.png"), picture("b.png"), picture("c.png"), picture("d.png"));
        MyData.tap(work.findViewById(R.id.ll_certification));
        MyData.tap(MyData.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // A second tap on the certificate area after the album pick raises the max-pictures toast;
        // the backend count below shows that three pictures were kept.
        MyData.tap(work.findViewById(R.id.ll_certification));
        assertEquals(work.getString(R.string.max_pic), ShadowToast.getTextOfLatestToast());
        MyData.tap(work.findViewById(R.id.bt_save));
        Backend.waitFor(work::isFinishing);

        // The list used here is the one opened before the editor; row 0 is the new entry, and its
        // company appears in the row's tv_school view.
        MyData.back();
        assertEquals("云端科技", DataStudyListActivityTest.text(DataStudyListActivityTest.row(list, R.id.rv_work, 0), R.id.tv_school));
        assertEquals(3, Backend.user(me).getAsJsonArray("works").get(0).getAsJsonObject().getAsJsonArray("certs").size());
    }
}
