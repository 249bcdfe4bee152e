/*
 * An ImageView whose drawing is passed through a Matrix that pinch, double-tap and drag gestures
 * edit, on top of what scaleType already draws. onTouchEvent feeds each event to a
 * ScaleGestureDetector and a GestureDetector. Their callbacks change mMatrix through zoomTo or
 * postTranslate, then fixBounds clamps the translation and invalidate redraws through onDraw. The
 * view also decides when the parent may intercept: it blocks interception while zoomed or during
 * multi-finger touches, and releases it when a sideways drag hits an edge.
 */
package com.lib.core.widgets.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 功能描述: 可缩放的图片，双指缩放（1-3 倍），双击放大/还原，放大后可拖动
 * 缩放叠加在 scaleType 显示的结果上，放大后的图片始终铺满视图。
 */
public class PhotoView extends ImageView {
    /**
     * Zoom is kept within 1x and this cap.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array shared by getScale, getTranslateX and fixBounds; each call overwrites it from
     * mMatrix first.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1x returns to 1x; otherwise zooms to 2x around the tapped point.
                zoomTo(getScale() > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Horizontal translation before the drag; if clamping leaves it unchanged, the
                // image is at a horizontal edge or not zoomed.
                float before = getTranslateX();
                // Scroll distances are the previous position minus the new one, so they are
                // negated to move the content with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                invalidate();
                // 横向拖到边缘后交给 ViewPager 翻页
                if (before == getTranslateX() && Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Scaling is always uniform, so the X scale stands for both axes.
        return mValues[Matrix.MSCALE_X];
    }

    private float getTranslateX() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // For example, at 2x a pinch factor of 1.8 asks for 3.6, which is capped at 3, so the
        // matrix is scaled by 1.5 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = target / getScale();
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
        invalidate();
    }

    /**
     * 限制平移，放大后的内容不露出视图边缘
     */
    private void fixBounds() {
        // For example, with width 1000 at 2x, the X translation is clamped to between -1000 and 0.
        // At 1x both limits are 0, so zooming out fully recentres the image.
        mMatrix.getValues(mValues);
        float scale = mValues[Matrix.MSCALE_X];
        float minX = getWidth() * (1 - scale);
        float minY = getHeight() * (1 - scale);
        mValues[Matrix.MTRANS_X] = Math.max(minX, Math.min(0, mValues[Matrix.MTRANS_X]));
        mValues[Matrix.MTRANS_Y] = Math.max(minY, Math.min(0, mValues[Matrix.MTRANS_Y]));
        mMatrix.setValues(mValues);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Decided at touch-down and re-decided while more than one finger is down.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1) {
            // 放大或双指操作时不让 ViewPager 拦截
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always consumes the event so the detectors see the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is saved and restored around the matrix so the zoom applies only to the image
        // drawing.
        int count = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
