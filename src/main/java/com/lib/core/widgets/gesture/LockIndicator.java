/*
 * A small read-only preview of a pattern code. Each of the nine dots is filled when its digit
 * appears anywhere in mPath and is outlined otherwise. Digit order does not matter, and no
 * connecting lines are drawn.
 */
package com.lib.core.widgets.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能描述: 手势密码的小预览图，3x3 个圆点，手势中的点（编号 1-9）实心显示
 */
public class LockIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setPath maps null to "".
     */
    private String mPath = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param path 手势密码，"" 清空
     */
    public void setPath(String path) {
        mPath = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is a 36 dp square; resolveSize lets an exact or smaller parent spec
        // override it.
        int size = (int) (getResources().getDisplayMetrics().density * 36);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Same centred-square grid as GestureDrawline, with dots at 0.3 of a cell; a 36-pixel view
        // gives cells of 12 and a radius of 3.6.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2;
        float top = (getHeight() - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            // '1' + i gives the digit for dot i; for example, i = 4, the centre dot, looks for
            // '5'.
            boolean selected = mPath.indexOf((char) ('1' + i)) >= 0;
            mPaint.setColor(Color.parseColor(selected ? "#FF646E" : "#CCCCCC"));
            mPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), cell * 0.3f, mPaint);
        }
    }
}
