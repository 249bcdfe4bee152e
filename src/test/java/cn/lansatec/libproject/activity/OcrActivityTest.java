/*
 * A Robolectric test that reaches OcrActivity through the ARouter route and then walks its flow.
 * It checks the title, then the toast shown when recognition is started with no picture, then the
 * dialog shown when the front-side image is tapped. Finally it checks that the dialog's negative
 * button finishes the screen.
 */
package cn.lansatec.libproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import cn.lansatec.libproject.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.common.router.RouterTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 87: the ID-card screen; the OCR SDK refuses its licence, so picking a card side closes it. */
@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {

    @Test
    public void refusedLicenceIsShownAndClosesTheScreen() {
        ARouter.getInstance().build(RouterTable.FACE_OCR).navigation();
        // The router starts the activity through the looper; idling records the start so its
        // intent can be read back.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the started intent gives the activity the extras the router put in.
        OcrActivity ocr = Robolectric.buildActivity(OcrActivity.class, started).setup().get();
        assertEquals("身份证识别", ((TextView) ocr.findViewById(R.id.tv_template_title)).getText().toString());

        ocr.findViewById(R.id.bt_ocr).performClick();
        // Starting recognition before any card picture shows this toast.
        assertEquals(ocr.getString(R.string.ocr_adjust_upload), ShadowToast.getTextOfLatestToast());

        ocr.findViewById(R.id.iv_idfront).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Tapping the front side raises an alert whose message is the app-id failure string.
        assertEquals(ocr.getString(R.string.facedectfail_appid), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The finish is posted, so the looper must run before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ocr.isFinishing());
    }
}
