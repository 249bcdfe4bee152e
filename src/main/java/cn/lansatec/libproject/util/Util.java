/*
 * Returns the app's external cache directory when external storage is mounted and that directory
 * is available; otherwise it returns the internal cache directory.
 */
package cn.lansatec.libproject.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Util {

    /**
     * 缓存目录: 外部存储可用时用应用的外部缓存目录, 否则用内部缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // A null external directory also falls back to the internal cache.
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
