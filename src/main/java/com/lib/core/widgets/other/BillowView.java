/*
 * Draws a filled water wave over the image: the area under a repeating cubic curve at height
 * waterY is clipped and painted in one color. While the view is attached to a window, a Timer
 * posts an invalidate every 30 ms. Each onDraw shifts the wave left by waveStep pixels, which
 * animates it. The fill level comes from setPercentage, or before that from a default set the
 * first time layout reports a size.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lib.core.R;

import java.util.Timer;
import java.util.TimerTask;

public class BillowView extends ImageView {

    private volatile int color = getResources().getColor(R.color.YELLOW_FF935F);
    private Timer timer; //重绘，动画的
    private int viewWidth;
    private int viewHeight;
    /**
     * y
     */
    private volatile float waterY;//水面的高度
    /**
     * 尚未布局时设置的百分比，负数表示未设置
     */
    private volatile float percentage = -1;
    /**
     * x轴偏移，并且根据偏移计算波峰的位置
     */
    private int waveOffset = 0;//波浪的偏移量
    /**
     * 每次x轴变化的速度，控制波动快慢
     */
    private int waveStep = 12;
    /**
     * 波长
     */
    private int waveLength = 1000;
    /**
     * 波幅
     */
    private int waveAmplitude = 100;

    /**
     * 波浪的形状
     */
    private Path wavePath;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 画布过滤器
     */
    private PaintFlagsDrawFilter drawFilter;

    public BillowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //属性
        setFocusable(false);
        setClickable(false);

        //第一步，创建波浪的形状
        wavePath = new Path();
        //第二步，波浪的画笔
        paint = new Paint();
        paint.setAntiAlias(true); // 用于防止边缘的锯齿
        paint.setColor(color);

        //第三步，创建画布过滤器
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG); //抗锯齿
    }

    public BillowView(Context context) {
        this(context, null);
    }

    public BillowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //画波
    private void drawWave(Canvas canvas) {
        int start = 0; //当前波段起点X
        // Java's % keeps the sign, so the offset runs 0, -12, and so on to -996, and then -1008 %
        // 1000 gives -8. It stays within (-1000, 0].
        waveOffset = (waveOffset - waveStep) % waveLength;

        //左下角
        wavePath.reset(); //重置（清除）path中的内容
        wavePath.moveTo(0, viewHeight);//移动到左下角
        // The first segment starts at the offset, which is at or left of the view's left edge.
        wavePath.lineTo(waveOffset, waterY); //画线

        //这个循环的目的，是画波峰，波谷；上一段起点未超出宽度时再画一段
        int i = 0; //计数
        // The test uses the previous segment's start, so segments keep being added until one that
        // starts at or past the width has been added. At width 1080 and offset -8, segments start
        // at -8, 992 and 1992.
        while (start < viewWidth) {
            start = waveOffset + i * waveLength;
            //conX1 conY1 ：  第一个控制点，在波段中间
            int conX1 = start + waveLength / 2;
            // Both control points share the middle x, one above and one below the water line. This
            // gives one crest and one trough per wavelength, and each segment ends back at waterY.
            float conY1 = waterY - waveAmplitude;
            //conX2 conY2 ：  第二个控制点
            int conX2 = start + waveLength / 2;
            float conY2 = waterY + waveAmplitude;
            //conX3 conY3 ：波段终点
            int conX3 = start + waveLength;
            float conY3 = waterY;
            // cubicTo 贝塞尔曲线
            wavePath.cubicTo(conX1, conY1, conX2, conY2, conX3, conY3);

            i += 1;
        }

        //右下角
        wavePath.lineTo(viewWidth, viewHeight);//画线到右下角
        wavePath.close(); //使Path path闭合，从围出来的区域，才有填充颜色的意义，否则无效


        //先保存画布 在最后位置返回画布状态
        int saved = canvas.save();//保存画布
        canvas.clipPath(wavePath);  //裁剪区域
        paint.setColor(color);//画笔的颜色
        canvas.drawPath(wavePath, paint);//画出波浪的区域
        canvas.restoreToCount(saved);//恢复保存画布
    }

    //开始动画
    public void startAnimation() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Any running timer is cancelled first, so repeated calls leave a single timer.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    postInvalidate(); //在非主线程里中使用
                }
            }, 0, 30); //延迟时间0，间隔时间 30
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止动画
    public void stopAnimation() {
        if (timer != null) {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);//画布抗锯齿
        drawWave(canvas); //调用画波
    }

    //宽高只在尚未获取时记录一次
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout with a non-zero size sets the sizes and the water line; later size
        // changes keep the first values.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Unless a percentage was set earlier, the water starts at 99% of the height, nearly
            // empty; a 200 px view gives waterY 198.
            waterY = percentage < 0 ? (viewHeight * 0.99f) : viewHeight * (1 - percentage);
        }
    }


    //属性
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setPercentage(float percentage) {
        // Values outside 0 to 1 are ignored. Before layout, getHeight is 0, so waterY stays 0
        // until onLayout recomputes it from the stored percentage. At height 200, 0.25 gives
        // waterY 150.
        if (percentage < 0 || percentage > 1) {
            return;
        }
        this.percentage = percentage;
        waterY = getHeight() * (1 - percentage);
    }
}
