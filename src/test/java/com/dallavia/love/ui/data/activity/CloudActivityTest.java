/*
 * Exercises the life-photo screen opened from the Mine tab. open() seeds a member with one album
 * photo and, if asked, one cloud photo. It also grants storage permission, which the gallery pick
 * needs. pick() hands files to GalleryFinal's picker and taps the add tile, then the gallery
 * choice in the sheet. Counts on the chosen grid include the add tile while there is room, so two
 * cells means one photo.
 */
package com.dallavia.love.ui.data.activity;

import static com.dallavia.love.ui.data.activity.DataWorkActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.MineFragment;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 37: my life photos: add from the gallery (a photo once only) and from the cloud album (nine at most), then save. */
@RunWith(RobolectricTestRunner.class)
public class CloudActivityTest {

    /**
     * Set by open(), which each test calls first. The helpers and asserts read them after that.
     */
    private CloudActivity cloud;
    private String me;

    private void open(String phone, boolean cloudPhoto) throws Exception {
        BackendServer server = Backend.start();
        me = MyData.member(server, phone, "base_gender", "1", "base_nickname", "阿杰");
        server.addAlbumPhoto(me);
        if (cloudPhoto) {
            server.addCloudPhoto(me);
        }
        MineFragment mine = MyData.mineTab(server, me);
        cloud = MyData.fromMine(mine, R.id.tv_add_cloud_photo, CloudActivity.class);
        // Granted after the screen is built and before the first gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The cell at a position of a grid, once shown. */
    private static View cell(RecyclerView grid, int position) throws Exception {
        // Until the grid has bound that position, findViewHolderForAdapterPosition returns null.
        Backend.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView chosen() {
        return cloud.findViewById(R.id.gv_chose_photo);
    }

    /** Taps the add tile (the last cell) and picks the files from the gallery. */
    private void pick(String... files) throws Exception {
        GalleryFinal.setPickedFiles(files);
        // The last position is computed again on each pick, because every added photo moves the
        // add tile.
        MyData.tap(cell(chosen(), chosen().getAdapter().getItemCount() - 1));
        MyData.tap(MyData.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
    }

    @Test
    public void aPhotoPickedTwiceIsKeptOnceAndTheAlbumIsSaved() throws Exception {
        open("13807000601", false);
        // The one album photo from open() plus the add tile.
        Backend.waitFor(() -> chosen().getAdapter().getItemCount() == 2);
        String a = picture("a.png");
        pick(a, picture("b.png"));
        // 4 = 1 album photo + a + b + the add tile.
        assertEquals(4, chosen().getAdapter().getItemCount());
        // the viewer gets the three photos; the album keeps its add tile
        MyData.tap(cell(chosen(), 0));
        // Tapping a photo starts the viewer. Its pics extra holds the three photos and not the add
        // tile.
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableArrayListExtra("pics").size());
        pick(a);
        assertEquals(cloud.getString(R.string.cloud_err_same_pic), ShadowToast.getTextOfLatestToast());
        // Still 4: picking a again only raises the same-picture toast.
        assertEquals(4, chosen().getAdapter().getItemCount());
        MyData.tap(cloud.findViewById(R.id.btn_save));
        Backend.waitFor(cloud::isFinishing);
        assertEquals(cloud.getString(R.string.app_save_success), ShadowToast.getTextOfLatestToast());
        // The backend album holds the three photos.
        assertEquals(3, Backend.user(me).getAsJsonArray("album").size());
    }

    @Test
    public void aTenthPhotoIsRefusedAndBackOffersToSave() throws Exception {
        open("13807000602", true);
        Backend.waitFor(() -> chosen().getAdapter().getItemCount() == 2);
        String[] files = new String[8];
        for (int i = 0; i < files.length; i++) {
            files[i] = picture("p" + i + ".png");
        }
        pick(files);
        // 9 = 1 album photo + 8 picked, with no add tile left. At this cap, adding the cloud photo
        // next is refused.
        assertEquals(9, chosen().getAdapter().getItemCount());
        MyData.tap(cloud.findViewById(R.id.btn_load));
        RecyclerView album = ((UltimateRecyclerView) cloud.findViewById(R.id.rv_cloud)).getRefreshableView();
        MyData.tap(cell(album, 0).findViewById(R.id.iv_operate));
        assertEquals(cloud.getString(R.string.cloud_err_max), ShadowToast.getTextOfLatestToast());

        // Back opens a confirm dialog. Its positive button saves, so the nine photos reach the
        // backend before the screen finishes.
        cloud.onBackPressed();
        MyData.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.waitFor(cloud::isFinishing);
        assertEquals(9, Backend.user(me).getAsJsonArray("album").size());
    }
}
