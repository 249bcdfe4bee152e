/*
 * A touch-driven 3x3 pattern pad. onSizeChanged works out nine centres and a hit radius. Touch
 * events then append point indices to mSelected in the order they are hit. onDraw joins those
 * points and draws a trailing line to the finger. A release with at least one point builds the
 * digit code and reports it through the callback. The selection, error flag and clear task are
 * shared by the touch path, onDraw and clearDrawlineState, all running on the UI thread.
 */
package com.lib.core.widgets.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 手势密码的 3x3 九宫格，手指划过的点按顺序连线
 * 点的编号 1-9（从左到右、从上到下），手势密码是划过的点编号组成的字符串。
 * 松手后：验证模式与密码比较，回调 onCheckSuccess/onCheckFail；设置模式回调 onGestureInput。
 */
public class GestureDrawline extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FF646E");
    private static final int COLOR_ERROR = Color.parseColor("#FF0000");

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexed 0 to 8 row by row from the top left; [i][0] is x and [i][1] is y.
     */
    private final float[][] mCenters = new float[9][2];
    private final List<Integer> mSelected = new ArrayList<>();
    private float mRadius;
    /**
     * -1 means there is no live finger position, which suppresses the trailing line in onDraw.
     */
    private float mTouchX = -1;
    private float mTouchY = -1;
    private boolean mError;

    /**
     * Resets the selection and the error colour; it is run directly on a new touch or immediate
     * clear, or posted for a delayed clear.
     */
    private final Runnable mClearTask = new Runnable() {
        @Override
        public void run() {
            mSelected.clear();
            mError = false;
            invalidate();
        }
    };

    public interface GestureCallBack {
        /**
         * 设置模式：绘制完成
         *
         * @param inputCode 划过的点编号
         */
        void onGestureInput(String inputCode);

        /**
         * 验证模式：与密码一致
         */
        void onCheckSuccess();

        /**
         * 验证模式：与密码不一致
         */
        void onCheckFail();
    }

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        // The line width is 2 dp converted to pixels through the screen density.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a square centred in the view. For 1080x1200 the cell is 360, left is 0, top
        // is 60 and the radius is 108, so the first centre is at (180, 240).
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        mRadius = cell * 0.3f;
        for (int i = 0; i < 9; i++) {
            mCenters[i][0] = left + cell * (i % 3 + 0.5f);
            mCenters[i][1] = top + cell * (i / 3 + 0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 新的绘制取消还没执行的清除
                removeCallbacks(mClearTask);
                mClearTask.run();
                // The finger position is not stored on DOWN, so the trailing line only appears
                // from the first MOVE.
                selectPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                selectPoint(event.getX(), event.getY());
                mTouchX = event.getX();
                mTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchX = -1;
                mTouchY = -1;
                // CANCEL drops the finger line but keeps the points without reporting; an UP with
                // no points hit reports nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && !mSelected.isEmpty()) {
                    onFinish();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void selectPoint(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - mCenters[i][0];
            float dy = y - mCenters[i][1];
            // Each point within the radius that is not yet chosen is added, so a code never
            // repeats a digit. Only the current event position is tested, so a point skipped
            // between two MOVE events is not selected.
            if (dx * dx + dy * dy <= mRadius * mRadius && !mSelected.contains(i)) {
                mSelected.add(i);
            }
        }
    }

    private void onFinish() {
        StringBuilder code = new StringBuilder();
        for (int index : mSelected) {
            // Adding 1 turns indices 0 to 8 into digits 1 to 9; for example, the top row then the
            // centre, [0, 1, 2, 4], gives "1235".
            code.append(index + 1);
        }
        if (isVerify) {
            // This is an exact, order-sensitive string comparison, so "1235" does not match
            // "5321"; a null passWord never matches and gives a failure.
            if (code.toString().equals(passWord)) {
                callBack.onCheckSuccess();
            } else {
                // mError only changes the colour; the points stay on screen until
                // clearDrawlineState or the next touch.
                mError = true;
                callBack.onCheckFail();
            }
        } else {
            callBack.onGestureInput(code.toString());
        }
    }

    /**
     * 清除绘制的手势
     *
     * @param delayTime 延迟时间（毫秒），期间保留错误的手势
     */
    public void clearDrawlineState(long delayTime) {
        removeCallbacks(mClearTask);
        // A delay of 0 or less clears at once; a positive delay keeps the pattern, in the error
        // colour after a failure, until the post runs, unless a new touch clears it first.
        if (delayTime > 0) {
            postDelayed(mClearTask, delayTime);
        } else {
            mClearTask.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mError ? COLOR_ERROR : COLOR_SELECTED;
        mPaint.setColor(color);
        // Segments join consecutive selected points, so a single point draws no segment.
        for (int i = 1; i < mSelected.size(); i++) {
            float[] from = mCenters[mSelected.get(i - 1)];
            float[] to = mCenters[mSelected.get(i)];
            canvas.drawLine(from[0], from[1], to[0], to[1], mPaint);
        }
        if (!mSelected.isEmpty() && mTouchX >= 0) {
            float[] last = mCenters[mSelected.get(mSelected.size() - 1)];
            canvas.drawLine(last[0], last[1], mTouchX, mTouchY, mPaint);
        }
        for (int i = 0; i < 9; i++) {
            boolean selected = mSelected.contains(i);
            // Selected points share one colour with the lines: the error colour after a failed
            // check, the selected colour otherwise.
            mPaint.setColor(selected ? color : COLOR_NORMAL);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(mCenters[i][0], mCenters[i][1], mRadius, mPaint);
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenters[i][0], mCenters[i][1], mRadius / 3, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
