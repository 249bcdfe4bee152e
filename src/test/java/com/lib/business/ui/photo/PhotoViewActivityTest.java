/*
 * Opens PhotoViewActivity through the /common/photoView route with three pictures and start
 * position 1, then builds the screen from the intent the router started. One picture is a local
 * file path with an empty id, the other two are server URLs. The pager must hold all three and the
 * header counter must follow the current page.
 */
package com.lib.business.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.widgets.other.SimpleHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 76: the pictures of a strip full screen, a picture on disk and pictures on the server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    /**
     * Only id and full path are set, the two fields these tests vary.
     */
    private static PicInfo pic(String id, String path) {
        PicInfo info = new PicInfo();
        info.setId(id);
        info.setFullPath(path);
        return info;
    }

    @Test
    public void opensAtTheTappedPictureAndCountsThePages() {
        ArrayList<PicInfo> pics = new ArrayList<>();
        pics.add(pic("", "/sdcard/DCIM/picked.jpg"));
        pics.add(pic("7", "http://static.example/emoji/7.png"));
        pics.add(pic("8", "http://static.example/emoji/8.png"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/photoView").withInt("position", 1).withParcelableArrayList("pics", pics).navigation();
        // The router's start is recorded by Robolectric rather than run, so the screen is built
        // from that queued intent.
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ViewPager pager = photos.findViewById(R.id.viewPager);
        SimpleHeader header = photos.findViewById(R.id.simple_header_title);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: position 1 shows "2/3".
        assertEquals("2/3", header.getCenterView().getText().toString());
        // Moving the pager updates the header, position 0 giving "1/3".
        pager.setCurrentItem(0);
        assertEquals("1/3", header.getCenterView().getText().toString());
    }
}
