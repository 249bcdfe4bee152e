/*
 * Uploads a 30 by 20 PNG through BackgroundCleaner.uploadImage, takes the URL the upload hands
 * back and loads it with ImageLoaderManager.loadCircleImage into a 100 by 100 ImageView. Native
 * graphics mode gives real bitmaps, so sizes and pixels of the shown image can be checked. The
 * test also checks that Glide resolves GlideUrl to InputStream through GlideImageModelLoader, so
 * the picture is fetched by that loader.
 */
package com.lib.core.imageloader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dallavia.love.Backend;
import com.lib.business.common.auth.BackgroundCleaner;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.business.data.old.model.AuthAvatarInfo;
import com.lib.core.R;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 94: a picture on the image host is loaded through the app's Glide loader and cut to a circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderManagerTest {

    /**
     * Glide can show a TransitionDrawable for the cross-fade; its layer 1 holds the loaded image.
     * Anything other than a GlideBitmapDrawable gives null, which keeps waitFor polling.
     */
    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1).getCurrent();
        }
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void hostedPictureIsShownAsACircle() throws Exception {
        BackendServer server = Backend.start();
        PreferenceStore.put("token", server.tokenFor(server.addMember("13812000401", "abc12345", null)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File wide = new File(activity.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(wide)) {
            // The picture is wider than tall, so a circle cut must crop it to a 20 by 20 square.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> urls = new ArrayList<>();
        // The callback records either the URL or the failure message, so waitFor also ends on a
        // failed upload.
        CallbackRegistry.getInstance().register("imageLoaderTest", new ResultCallback<AuthAvatarInfo>() {
            @Override
            public void onSuccess(AuthAvatarInfo data) {
                urls.add(data.getUrl());
            }

            @Override
            public void onFail(int errcode, String message) {
                urls.add(message);
            }
        });
        BackgroundCleaner.uploadImage("imageLoaderTest", 1, wide.getPath());
        Backend.waitFor(() -> !urls.isEmpty());
        // Removes the callback so the tag holds nothing after this test.
        CallbackRegistry.getInstance().unregister("imageLoaderTest");

        ImageView avatar = new ImageView(activity);
        // The layout params give the view a size for Glide to load into.
        activity.setContentView(avatar, new ViewGroup.LayoutParams(100, 100));
        ImageLoaderManager.getInstance().loadCircleImage(urls.get(0), avatar, R.drawable.core_circle_placeholder);
        Backend.waitFor(() -> shown(avatar) != null);
        assertEquals(GlideImageModelLoader.class, Glide.buildModelLoader(GlideUrl.class, InputStream.class, activity).getClass());
        // 20 is the shorter side of the 30 by 20 source, so the square kept its full height.
        assertEquals(20, shown(avatar).getWidth());
        assertEquals(20, shown(avatar).getHeight());
        // The top-left corner lies outside the circle, so the pixel there is fully transparent.
        assertEquals(0, shown(avatar).getPixel(0, 0));
    }
}
