/*
 * Robolectric tests for GalleryManager's action sheet. They stage picture files, grant or withhold
 * Android permissions through the application shadow, tap a sheet row and check the list that
 * reaches the callback. Row 1 is the gallery path and row 0 is the camera path.
 */
package cn.finalteam.galleryfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.dallavia.love.R;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.data.entity.PicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Job 77: pictures from the gallery or the camera, after the permissions they need. */
@RunWith(RobolectricTestRunner.class)
public class GalleryManagerTest {
    private List<PicInfo> result;

    /**
     * Clicks the given child of the row container in the most recently shown dialog.
     */
    private void tap(int item) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.biz_sheet_items)).getChildAt(item).performClick();
    }

    @Test
    public void galleryOffersOnlyTheFreeSlotsAfterTheEarlierPictures() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<PicInfo> earlier = new ArrayList<>();
        earlier.add(new PicInfo());
        ActionSheetDialog sheet = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(host, 2, earlier, 3, (code, list) -> result = list);
        // Building the sheet does not show it; only show() puts a dialog on screen.
        assertNull(ShadowDialog.getLatestDialog());

        sheet.show();
        // Storage permission is granted before the gallery row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String a = File.createTempFile("pic", ".jpg").getPath();
        String b = File.createTempFile("pic", ".jpg").getPath();
        // Real temporary files are staged as the picks, three of them in this order.
        GalleryFinal.setPickedFiles(a, b, File.createTempFile("pic", ".jpg").getPath());
        tap(1);
        // The earlier picture comes first, then only the first two staged files; the third is left
        // out.
        assertEquals(3, result.size());
        assertEquals(earlier.get(0), result.get(0));
        assertEquals(a, result.get(1).getFullPath());
        // The new entries carry the staged paths in order and an id equal to the empty string.
        assertEquals("", result.get(1).getId());
        assertEquals(b, result.get(2).getFullPath());
    }

    @Test
    public void cameraOpensOnlyWithThePermission() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This overload takes only the host and the callback.
        GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(host, (code, list) -> result = list).show();
        String shot = File.createTempFile("shot", ".jpg").getPath();
        GalleryFinal.setPickedFiles(shot);
        tap(0);
        // Without the camera permission, the tap ends in a toast and the callback never runs.
        assertNull(result);
        assertEquals(host.getString(R.string.permission_camera), ShadowToast.getTextOfLatestToast());

        // With both permissions granted, and the file staged again, the same tap returns the shot
        // as the first entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GalleryFinal.setPickedFiles(shot);
        tap(0);
        assertEquals(shot, result.get(0).getFullPath());
    }
}
