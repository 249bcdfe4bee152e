/*
 * Computes the byte size of a file or a whole directory tree and formats byte counts in units of
 * 1024.
 */
package com.lib.core.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Description : 文件大小计算与显示
 */
public class FileSizeUtils {

    /**
     * 文件或目录(递归)的大小,字节
     */
    public static long getFileSize(File file) {
        // A plain file reports length(), which is 0 for a missing file.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error, and such a directory then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转为B、KB、MB、GB显示,如1.2MB
     */
    public static String formatSize(long size) {
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 1536 gives 1.5KB and
        // 2048 gives 2KB.
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
