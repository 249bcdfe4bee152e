/*
 * Crops a bitmap into a circle for Glide. transform ignores the requested output size and passes
 * the source to cropCircle. cropCircle cuts out the centred square, takes an ARGB_8888 bitmap of
 * that size from Glide's pool or creates one, and paints the square into it as a filled circle
 * through a shader.
 */
package com.lib.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆形图片转换（继承自资源转换类）
 */
public class CircleCropTransformation extends BitmapTransformation {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    /**
     * @param pool    资源池
     * @param source  原始资源
     * @return        圆形资源
     */
    private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 先找到图片宽高的最小值（宽可能大于高，反之亦可能）
        int size = Math.min(source.getWidth(), source.getHeight());

        // 求出裁剪起点的x、y坐标
        int x = (source.getWidth() - size) / 2;
        // The offsets centre the square. For a 300x200 source, size is 200, x is 50 and y is 0, so
        // 50 columns are dropped on each side.
        int y = (source.getHeight() - size) / 2;

        // 裁剪出宽高为size的正方形图片（取原图的中间部分）
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // 资源池中没有可用的位图时，直接创建一个
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // 创建画布，并绘制圆形的位图
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 设置重叠图形样式，TileMode.CLAMP表示拉伸重叠位图的边缘颜色
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The circle fits exactly inside the size-by-size result and pixels outside it are not
        // painted. With size 200, r is 100 and the centre is at (100, 100).
        float r = size / 2f;
        // 以中心为圆心绘制圆形
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name serves as the id, so every instance counts as the same transformation.
        return getClass().getName();
    }
}
