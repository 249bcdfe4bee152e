/*
 * Measures the app's internal and external cache directories, then clears cache through
 * CacheCleaner. getCacheSize adds the result of sizeOfPath for each path, and sizeOfPath treats an
 * empty path as size 0.
 */
package com.lib.business.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lib.core.cache.CacheCleaner;
import com.lib.core.utils.FileSizeUtils;

import java.io.File;

public class CacheUtils {

    public static String getExternalCachePath(Context context) {
        // Only mounted external storage gives a cache path; otherwise "" is returned, which
        // sizeOfPath counts as 0.
        boolean sdExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdExist) {
            return context.getExternalCacheDir().getAbsolutePath();
        } else {
            return "";
        }
    }

    public static long getCacheSize(Context context){
        long cacheSize = 0;
        String internalCachePath = context.getCacheDir().getAbsolutePath();
        String externalCachePath = getExternalCachePath(context);
        cacheSize += sizeOfPath(internalCachePath, true);
        cacheSize += sizeOfPath(externalCachePath, true);

        // Cleaning runs after both sizes are read, so the returned value is the size before
        // cleaning.
        CacheCleaner.clean(context);

        return cacheSize;
    }


    private static long sizeOfPath(final String path, final boolean recursive) {
        long size = 0;
        if (!TextUtils.isEmpty(path)) {
            try {
                File directory = new File(path);
                // FileSizeUtils gives the size of the whole path here, and this value is what gets
                // returned; the later steps do not change it.
                size = FileSizeUtils.getFileSize(directory);
                if (directory.isDirectory()) {
                    final File[] fileList = directory.listFiles();
                    for (File file : fileList) {
                        sizeOfPath(file.getAbsolutePath(), true);
                    }
                }
                if (recursive) {
                    if (!directory.isDirectory()) {
                        directory.delete();
                    } else {
                        final File[] fileList = directory.listFiles();
                        if (fileList.length == 0) {

                        }
                    }
                }
            } catch (final Exception e) {
                // Any exception is printed, and the size read so far is returned, possibly 0.
                e.printStackTrace();
            }

        }
        return size;
    }

}
