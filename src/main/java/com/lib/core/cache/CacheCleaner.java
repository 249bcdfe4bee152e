/*
 * Empties the internal cache directory and, when external storage is mounted, the external one,
 * while both cache directories stay in place.
 */
package com.lib.core.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Description : 清除应用缓存(内部和外部缓存目录的内容)
 */
public class CacheCleaner {

    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null directory or a null listing leaves nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because a directory can only be deleted once it is
                // empty.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
