/*
 * Draws a circular gauge: an inner circle of radius viewWidth / 4 holding centered primary and
 * secondary text, a filled circular segment for the water, and a sine wave drawn column by column
 * along its surface. The level set through setmWaterLevel picks both the segment's angles and the
 * wave amplitude. A Handler loop started on attach invalidates every 60 ms, and each draw advances
 * frameCount, which shifts the wave phase. stopAnimation ends the loop and resets the count, and
 * SavedState carries the count across state saves.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.lib.core.R;

/**
 * Circle progress view with a water fill inside an inner circle of radius viewWidth / 4. The wave,
 * border and progress ring are drawn only while running is true: from the time the view is attached
 * to a window until stopAnimation or detachment.
 */
public class CircleProgressView extends View {
    /**
     * Kept for the color lookups in onDraw.
     */
    private Context context;

    /**
     * 主题色，进度、刻度及文字颜色
     */
    private int primaryColor;
    /**
     * 边框颜色(白色)
     */
    private int whiteColor;

    /**
     * 边框宽度
     */
    private int borderWidth = 10;
    /**
     * 浪尖颜色
     */
    private int arcColor;
    /**
     * 内圆颜色
     */
    private int circleColor;
    /**
     * 进度宽度
     */
    private int progressWidth = 2;
    /**
     * 刻度宽度
     */
    private int tickWidth = 1;


    /**
     * 波纹速度
     */
    private final float waveFactor = 0.033f;
    /**
     * 帧数
     */
    private long frameCount = 0;

    /**
     * View宽度
     */
    private int viewWidth;
    /**
     * View高度
     */
    private int viewHeight;
    /**
     * 是否循环刷新动画
     */
    private boolean running = false;


    /**
     * 边框画笔(白色)
     */
    private Paint borderPaint;
    /**
     * 进度画笔(主题色)
     */
    private Paint progressPaint;
    /**
     * 刻度画笔(主题色)
     */
    private Paint tickPaint;
    /**
     * 进度值文本画笔(主题色)
     */
    private Paint primaryTextPaint;
    /**
     * 描述值文本画笔(主题色)
     */
    private Paint secondaryTextPaint;
    /**
     * 圆画笔
     */
    private Paint circlePaint;

    /**
     * 圆弧及波浪画笔
     */
    private Paint arcPaint;
    /**
     * 圆弧及波浪透明度
     */
    private int alpha = 255;


    /**
     * 刷新界面Handler
     */
    private Handler refreshHandler;
    /**
     * 浪Path
     */
    private Path wavePath;

    /**
     * 主要文字
     */
    private String primaryText = "";
    /**
     * 次要文字
     */
    private String secondaryText = "";


    /**
     * 震幅
     */
    private float waveAmplitude = 10.0f;

    /**
     * 水位进度(0~1)
     */
    private float waterLevel = 0.5f;


    /**
     * Stores the level, which is expected as 0 to 1 but not clamped, and picks the amplitude from
     * its truncated percentage: 0 gives a flat surface, 1 to 2 give 1, 3 to 6 give 2, 7 to 9 give
     * 4, and anything higher gives 10. For example, 0.05 gives level 5 and amplitude 2.
     */
    public void setmWaterLevel(float percent) {
        this.waterLevel = percent;
        int level = (int) (percent * 100);
        if (level == 0) {
            waveAmplitude = 0.0f;
        } else if (level < 3) {
            waveAmplitude = 1.0f;
        } else if (level < 7) {
            waveAmplitude = 2.0f;
        } else if (level < 10) {
            waveAmplitude = 4.0f;
        } else {
            waveAmplitude = 10.0f;
        }
    }

    /**
     * 构造函数，初始化画笔及各属性
     *
     * @param context 上下文
     */
    public CircleProgressView(Context context) {
        super(context);
        this.context = context;
        initPaints(this.context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints(this.context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints(this.context);
    }

    /**
     * 初始化画笔
     *
     * @param context 上下文
     */
    private void initPaints(Context context) {
        primaryColor = context.getResources().getColor(R.color.RED_FAA7AD);
        whiteColor = context.getResources().getColor(R.color.WHITE);
        arcColor = context.getResources().getColor(R.color.RED_FF646E);
        circleColor = context.getResources().getColor(R.color.RED_FAA7AD);
        borderPaint = new Paint();
        borderPaint.setColor(whiteColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);


        progressPaint = new Paint();
        progressPaint.setColor(primaryColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressWidth);

        tickPaint = new Paint();
        tickPaint.setColor(primaryColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(tickWidth);

        primaryTextPaint = new Paint();
        primaryTextPaint.setColor(primaryColor);
        primaryTextPaint.setStyle(Paint.Style.FILL);
        primaryTextPaint.setAntiAlias(true);
        primaryTextPaint.setTextSize(36.0f);

        secondaryTextPaint = new Paint();
        secondaryTextPaint.setColor(primaryColor);
        secondaryTextPaint.setStyle(Paint.Style.FILL);
        secondaryTextPaint.setAntiAlias(true);
        secondaryTextPaint.setTextSize(36.0f);


        arcPaint = new Paint();
        arcPaint.setStrokeWidth(1.0f);
        arcPaint.setColor(arcColor);
        arcPaint.setAlpha(alpha);

        wavePath = new Path();

        // Message 0 invalidates the view and, while running is true, queues itself again after 60
        // ms. stopAnimation clears running and removes any queued message, which ends the loop.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        invalidate();
                        if (running) {
                            refreshHandler.sendEmptyMessageDelayed(0, 60);
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square: the smaller measured side is used for both sides, so 600 by 400
        // becomes 400 by 400.
        int widthSize = measureSize(widthMeasureSpec, true);
        int heightSize = measureSize(heightMeasureSpec, false);

        if (widthSize < heightSize) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            setMeasuredDimension(heightSize, heightSize);
        }

    }

    /**
     * 计算尺寸
     *
     * @param measureSpec 尺寸标识
     * @param isWidth     宽度标识
     * @return 新的宽/高
     */
    private int measureSize(int measureSpec, boolean isWidth) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();

        // EXACTLY uses the given size. Otherwise the result is the suggested minimum plus padding,
        // and under AT_MOST the width takes the larger of that and the limit while the height
        // takes the smaller.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() + padding : getSuggestedMinimumHeight() + padding;
            if (specMode == MeasureSpec.AT_MOST) {
                result = isWidth ? Math.max(result, specSize) : Math.min(result, specSize);
            }
        }

        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        getHeight();

        setBackgroundColor(context.getResources().getColor(R.color.TRANSPARENT));

        // Signed distance of the water surface from the circle's center, from -r to r with r =
        // viewWidth / 4. The viewWidth / 2 part is integer-divided first. At width 400, level 0.75
        // gives 150 - 100 = 50.
        float x = viewWidth / 2 * waterLevel - viewWidth / 4;//相对中心X的偏离值

        float y = (float) Math.abs(x);
        // Angle in degrees between the horizontal and the point where the surface meets the
        // circle: asin(50 / 100) gives 30.
        float radian = (float) (Math.asin(y / (viewWidth / 4)) * 180 / Math.PI);//相对角度
        float radian1;//起始绘制角度
        float radian2;//扫过的角度
        // Canvas angles start at 3 o'clock and run clockwise. Above half, level 0.75 starts the
        // arc at 330 and sweeps 240, ending at 210 around the bottom; below half, level 0.25
        // starts at 30 and sweeps 120. Because arcPaint uses the default fill and useCenter is
        // false, the segment under the chord is filled, and that segment is the water.
        if (waterLevel > 0.5f) {
            radian1 = 360 - radian;
            radian2 = 180f + radian * 2f;
        } else {
            radian1 = radian;
            radian2 = 180f - radian * 2f;
        }

        //实心圆
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, circlePaint);

        //绘制中间文字
        float primaryLen = primaryTextPaint.measureText(primaryText);
        // Both texts are centered horizontally by half their measured width. The primary baseline
        // sits at half the height and the secondary at three eighths, above it. The water is drawn
        // afterward, so it paints over any text below the surface.
        float fixedPrimaryX = viewWidth * 4 / 8 - primaryLen / 2f;
        float fixedPrimaryY = viewHeight * 4 / 8;
        canvas.drawText(primaryText, fixedPrimaryX, fixedPrimaryY, primaryTextPaint);

        float secondaryLen = secondaryTextPaint.measureText(secondaryText);
        float fixedSecondaryX = viewWidth * 4 / 8 - secondaryLen / 2f;
        float fixedSecondaryY = viewHeight * 3 / 8;
        canvas.drawText(secondaryText, fixedSecondaryX, fixedSecondaryY, secondaryTextPaint);

        if (running && viewWidth != 0 && viewHeight != 0) {
            canvas.save();
            //圆弧
            canvas.drawArc(new RectF(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4), radian1, radian2, false, arcPaint);

            //圆弧中间波浪
            if (frameCount >= 8388607L) {
                // frameCount wraps to 0 at this bound, which also keeps it within the int that
                // SavedState stores.
                frameCount = 0;
            }
            frameCount++;
            // Surface y: the circle spans heights H/4 to 3H/4, so level 0.75 at H 400 gives 400 ×
            // 0.375 = 150. That is 50 above the center, matching the segment's chord.
            float base = (float) (viewHeight * (1f - (0.25f + waterLevel / 2f)));
            // The sine moves each column's top between base - 2A and base, so _b, which equals
            // base, is the lowest point of the wave.
            float wave = (float) base - waveAmplitude;//基准线

            // Half the chord length at the surface, found as r squared minus the distance squared,
            // with r squared computed as the integer W*W/16. At width 400 and distance 50,
            // sqrt(7500) is about 86.6, so z is about 13.4.
            double y1 = viewWidth * viewWidth / 16 - y * y;
            float y2 = (float) Math.sqrt(y1);//水面与内圆交点到中心的水平距离

            float z = viewWidth / 4 - y2;//水面与内圆交点相对内圆左边的X偏移

            int _b = (int) (wave + waveAmplitude);//波浪的最低点

            wavePath.reset();
            int firstX, endX;
            // Above half, the columns span the chord, 113 to 286 in that example; at or below half
            // they extend A pixels past each end.
            if (waterLevel > 0.5f) {
                firstX = (int) (viewWidth / 4 + z);
                endX = (int) ((viewWidth / 2 + viewWidth / 4 - z));
            } else {
                firstX = (int) (viewWidth / 4 + z - waveAmplitude);
                endX = (int) ((viewWidth / 2 + viewWidth / 4 - z + waveAmplitude));
            }
            for (int i = firstX; i < endX; i++) { //上线的位置
                // The phase is 2π·i/width plus 2π·0.033·frameCount, so the wave repeats every
                // width pixels and advances 0.033 of a cycle per frame. That is about 30 frames,
                // or 1.8 s at 60 ms per frame, per cycle.
                int _y = (int) (wave - waveAmplitude * Math.sin(Math.PI * (2f * (i + frameCount * width * waveFactor)) / width));
                // Each column is a vertical line from the wave top down to the base, drawn over
                // the filled segment.
                canvas.drawLine(i, _y, i, _b, arcPaint);
            }


            // 绘制白色圆圈，即进度外圆
            // 绘制进度条
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4 + borderWidth / 2, borderPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, progressPaint);

            canvas.restore();

        } else {//只绘制圆弧
            canvas.drawArc(new RectF(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4), radian1, radian2, false, arcPaint);
        }
    }

    /**
     * Carries frameCount through instance state. The order of fields written in writeToParcel must
     * match the order read in the Parcel constructor.
     */
    static class SavedState extends BaseSavedState {
        int frameCount;

        /**
         * Constructor called from {@link View#onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            frameCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(frameCount);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() { //保存当前界面数据，便于后期恢复数据
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Narrowed to int; the wrap in onDraw keeps the count far below the int limit.
        ss.frameCount = (int) frameCount;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) { //界面恢复数据
        // The cast expects the state this view produced in onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.frameCount = ss.frameCount;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Renders the view in software. running must be true before message 0 is sent, so that the
        // handler queues the next frame.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        running = true;
        refreshHandler.sendEmptyMessage(0);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (running) {
            // Resetting frameCount restarts the wave at phase zero on the next start. Because of
            // the running check, repeated calls after the first do nothing.
            frameCount = 0;
            running = false;
            refreshHandler.removeMessages(0);
        }
    }


}
