/*
 * Image helpers for picked photos. getPath turns a picked Uri into a file path, and zoomPic
 * decodes that file so it fits inside a box without upscaling. The byte helpers convert between a
 * Bitmap and compressed bytes.
 */
package cn.lansatec.libproject.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

public class ImgUtil {

    /**
     * 图片 Uri 转文件路径: file Uri 直接取路径, content Uri 查媒体库的 DATA 列; 查不到为 null
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds the path. Any other scheme is looked up through the content
        // resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty cursor leaves path null. The cursor is closed whether or not a row was
            // found.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 按比例缩小到不超过 maxWidth x maxHeight, 不放大; 解码失败为 null
     */
    public static Bitmap zoomPic(String path, int maxWidth, int maxHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while one more halving would still reach the limit. Example,
        // 4000x3000 into 1000x1000: 4000/2=2000 gives 2, 4000/4=1000 gives 4, then 4000/8=500 and
        // 3000/8=375 stop the loop, so the image decodes at 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If decoding failed, or the sampled image already fits the box, it is returned as it is,
        // so an image is never enlarged.
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        // The smaller ratio keeps the aspect ratio. Example: 1200x900 into 1000x1000 gives
        // min(0.833, 1.11)=0.833, so the result is 1000x750.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap can return the source bitmap itself. Recycling it in that case would
        // destroy the result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static byte[] bitmapToByte(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    public static Bitmap bytesToBimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
