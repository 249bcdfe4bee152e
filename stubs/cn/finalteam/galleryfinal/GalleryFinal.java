// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal), which drives the device's camera and
// gallery. Here the "device" is a test: it provides the files with setPickedFiles before the pick;
// without files a pick reports a failure (as when the user cancels).
package cn.finalteam.galleryfinal;

import android.graphics.BitmapFactory;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryFinal {
    private static final List<String> pickedFiles = new ArrayList<>();

    /** Test hook: the files the next camera or gallery pick hands back (used once). */
    public static synchronized void setPickedFiles(String... paths) {
        pickedFiles.clear();
        pickedFiles.addAll(Arrays.asList(paths));
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, 1, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, 1, callback);
    }

    /** Hands back at most the config's multi-select maximum. */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, config.mutiSelectMaxSize, callback);
    }

    private static void deliver(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        List<PhotoInfo> photos = new ArrayList<>();
        synchronized (GalleryFinal.class) {
            for (String path : pickedFiles) {
                if (photos.size() < maxSize && new File(path).isFile()) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    photos.add(new PhotoInfo(path, path, bounds.outWidth, bounds.outHeight));
                }
            }
            pickedFiles.clear();
        }
        if (callback == null) {
            return;
        }
        if (photos.isEmpty()) {
            callback.onHanlderFailure(requestCode, "no picture was picked");
        } else {
            callback.onHanlderSuccess(requestCode, photos);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
