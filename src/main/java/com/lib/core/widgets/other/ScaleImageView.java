/*
 * An ImageView forced square: the superclass measures first, then the measured width is copied
 * into the height whatever the height spec says.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 功能描述: 高度等于宽度的图片（九宫格里的照片）
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured width of 300 gives 300x300, even if the parent offered 500 in height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
