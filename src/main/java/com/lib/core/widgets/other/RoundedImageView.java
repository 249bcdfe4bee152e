/*
 * An ImageView drawn through a circular clip that is rebuilt on each size change, centred and with
 * a radius of half the shorter side; 200x100 gives a circle of radius 50 at (100, 50).
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 功能描述: 圆形图片（头像），图片裁剪成视图内最大的圆
 */
public class RoundedImageView extends ImageView {
    private final Path mClipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the image content is clipped, and restoreToCount removes the clip afterwards; the
        // background is drawn before onDraw and stays rectangular.
        int count = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
