/*
 * Hosts a single GestureDrawline and sizes it. The width follows the parent, the height is squared
 * off where the spec allows, and the drawline is always measured and laid out to fill the
 * container exactly. Clear requests are passed straight through to the drawline.
 */
package com.lib.core.widgets.gesture;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 功能描述: 手势密码容器，放置九宫格 GestureDrawline，宽度铺满、默认为正方形
 */
public class GestureContentView extends ViewGroup {
    private final GestureDrawline mDrawline;

    /**
     * @param isVerify 是否验证模式
     * @param passWord 验证模式下的密码
     * @param callBack 绘制完成回调
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        mDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(mDrawline);
    }

    /**
     * 添加到父容器中
     */
    public void setParentView(ViewGroup parent) {
        // The view is always attached at MATCH_PARENT both ways; onMeasure then narrows the height
        // when the parent's spec allows.
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 清除绘制的手势
     *
     * @param delayTime 延迟时间（毫秒）
     */
    public void clearDrawlineState(long delayTime) {
        mDrawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED gives a square; AT_MOST takes the smaller side, so width 1080 with at most
        // 800 gives 800; EXACTLY keeps the given height.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = width;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
        // The child is measured EXACTLY at the container's size, so the sizes its onSizeChanged
        // receives are these same width and height.
        mDrawline.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mDrawline.layout(0, 0, r - l, b - t);
    }
}
