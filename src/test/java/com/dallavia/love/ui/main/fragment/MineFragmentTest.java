/*
 * Tests the Mine tab with MyData helpers that create a member from profile fields and open the tab
 * as that member. setUp makes a fresh woman for each test. The first test reads the tab's text
 * views and follows the declaration row into its editor. The second fakes a gallery pick and waits
 * for the cover upload to reach the server.
 */
package com.dallavia.love.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.data.activity.LoveManifestoActivity;
import com.google.gson.JsonParser;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 23–24: the Mine tab shows my data and opens my editors; a new cover is uploaded from it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Static counter appended to the phone number, so each setUp registers a different member.
     */
    private static int phones;
    private BackendServer server;
    private String me;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = MyData.member(server, "1380600010" + phones++, "base_gender", "2", "base_nickname", "小雨",
                "base_live_place", "330100", "base_health_height", "165", "base_heart_os", "愿得一人心",
                "trade_authorization", "1", "trade_pricing", "20");
        mine = MyData.mineTab(server, me);
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsMyDataAndOpensTheDeclarationEditor() {
        assertEquals("小雨", text(R.id.tv_name));
        // Place 330100 and height 165 appear first, the third field shows as not set, and the rest
        // is left unchecked.
        assertTrue(text(R.id.tv_user_data).startsWith("浙江省-杭州市 | 165cm | 未设置 | "));
        // The trade_pricing value 20 is shown with its unit.
        assertEquals("20元/次", text(R.id.tv_price));
        // A set declaration appears only as set; its text is checked inside the editor.
        assertEquals("已设置", text(R.id.tv_declaration));
        assertEquals("未选择", text(R.id.tv_personality));
        LoveManifestoActivity editor = MyData.fromMine(mine, R.id.ll_declaration, LoveManifestoActivity.class);
        assertEquals("愿得一人心", ((TextView) editor.findViewById(R.id.et_manifesto)).getText().toString());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheCover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An 8 by 8 PNG is written for real so the picture can be decoded wherever it is read.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryFinal.setPickedFiles(picture.getPath());

        MyData.tap(mine.getView().findViewById(R.id.iv_icon));
        // The sheet item is found by its label rather than by position.
        MyData.tap(MyData.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Backend.waitFor(() -> "封面已更新".equals(text(R.id.tv_cover_text)));

        // The member's avatar id in the server dump must match the file name of an upload record.
        String avatar = new JsonParser().parse(server.dump()).getAsJsonObject().getAsJsonObject("users")
                .getAsJsonObject(me).get("avatar").getAsString();
        assertTrue(server.dump().contains("\"url\":\"http://static.example/uploads/" + avatar + ".png\""));
    }
}
