/*
 * Draws a rotatable pie of colored wedges that the user spins by dragging, then flings and snaps
 * so that one wedge sits at the bottom of the circle. onTouchEvent turns finger motion into
 * changes of the shared angle field. On release it posts a FlingRunnable that decays the spin
 * every 30 ms and then eases the angle by the offset from getFineAngle. When settling ends, the
 * runnable sends message 100 to the handler, which runs dispatchSelection to report the wedge
 * under the 90-degree mark to the RotationListener. onDraw redraws the wedges from the current
 * angle on each invalidate.
 */
package com.lib.core.widgets.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.core.R;

@SuppressLint("DrawAllocation")
public class CircleView extends View {

    private RectF arcBounds;
    private Paint paint;

    /**
     * Rotation offset in degrees where the first wedge starts, measured clockwise from the 3
     * o'clock position as Canvas.drawArc does. It is never wrapped, so it can grow past 360; it is
     * reduced with % 360 only where wedges are tested.
     */
    private double angle = 0;

    /**
     * Minimum release speed (degrees per second) that starts a fling.
     */
    private int flingableValue = 300;

    /**
     * Last touch position.
     */
    private float lastX, lastY;

    /**
     * Time of ACTION_DOWN; together with velocity it gives an average speed over the whole
     * gesture.
     */
    private long touchDownTime;
    /**
     * Total degrees rotated since ACTION_DOWN, not a per-second rate; ACTION_UP converts it to
     * degrees per second.
     */
    private float velocity;

    /**
     * True while a FlingRunnable keeps reposting itself; ACTION_DOWN uses it to cancel the pending
     * run.
     */
    private boolean flinging;
    /**
     * True once the fling has slowed and the runnable is easing the angle toward the snap offset.
     */
    private boolean settling;
    private FlingRunnable flingRunnable;
    /**
     * Largest measured side; angleOf and quadrantOf take (size/2, size/2) as the centre.
     */
    private int size;
    
    public static class Entity {
        /**
         * Share of the full circle: the wedge sweeps fraction * 360 degrees, so 0.25 draws 90
         * degrees. Entities are laid out clockwise in array order.
         */
        public float fraction;
        public int color;
    }

    private Entity[] entities;

    public interface RotationListener {
        void onEntitySelected(Entity entity);
    }

    private RotationListener rotationListener;
    
    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3);
    }


    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 45-degree arc is drawn with whatever color the paint last held, which after the
        // first frame is the overlay color set at the end of this method.
        arcBounds = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawArc(arcBounds, (float) angle, 45, true, paint);
        int count = entities == null ? 0 : entities.length;
        float sumAngle = (float) angle;
        for (int i = 0; i < count; ++i) {
            paint.setColor(entities[i].color);
            canvas.drawArc(arcBounds, sumAngle, entities[i].fraction * 360, true, paint);
            // Tests whether the wedge covers the 90-degree mark, which is straight down. The
            // negative branches handle a negative running start, where -270 is the same position.
            // Every covering entity is reported on every draw, so the listener fires repeatedly
            // while the wheel turns.
            float remainder = sumAngle % 360;
            float fraction = entities[i].fraction * 360;
            if (((remainder >= 0 && remainder < 90 && remainder + fraction >= 90)
                    || (remainder > 90 && (fraction - (360 - remainder)) >= 90)
                    || (remainder < 0 && remainder < -270 && remainder + fraction >= -270)
                    || (remainder < 0 && remainder > -270 && fraction > 90 - remainder))
                    && rotationListener != null) {
                rotationListener.onEntitySelected(entities[i]);
            }
            sumAngle += entities[i].fraction * 360;
        }
        // The overlay radius is width/2/2 in integer math, then divided by 1.5: a 300 px width
        // gives 150, then 75, then 50 px, a sixth of the width.
        paint.setColor(getResources().getColor(R.color.TRANSPARENT_30));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                getWidth() / 2 / 2 / 1.5f, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                touchDownTime = System.currentTimeMillis();
                velocity = 0;
                // A touch stops a running fling or snap at once, and the angle stays where it was.
                if (flinging) {
                    removeCallbacks(flingRunnable);
                    flinging = false;
                    settling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // angleOf only yields -90..90 from the vertical offset, so on the left half
                // (quadrants 2 and 3) the difference is negated to keep clockwise drags increasing
                // the angle.
                float lastA = angleOf(lastX, lastY);
                float a = angleOf(x, y);
                if (quadrantOf(x, y) == 1 || quadrantOf(x, y) == 4) {
                    angle += a - lastA;
                    velocity += a - lastA;
                } else {
                    angle += lastA - a;
                    velocity += lastA - a;
                }
                postInvalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Average degrees per second over the gesture: 90 degrees in 200 ms gives 450,
                // which is above the default 300, so a fling starts at that speed.
                float speed = velocity * 1000 / (System.currentTimeMillis() - touchDownTime);
                if (Math.abs(speed) > flingableValue && !flinging) {
                    flingRunnable = new FlingRunnable(speed);
                    post(flingRunnable);
                } else if (Math.abs(velocity) > 3) {
                    flingRunnable = new FlingRunnable(0f);
                    post(flingRunnable);
                }
                break;
        }
        return true;
    }

    /**
     * Returns the asin of the vertical offset over the distance to the centre, in degrees from -90
     * (top) to 90 (bottom). A point exactly at the centre gives 0/0 and so NaN.
     */
    private float angleOf(float x, float y) {
        double xx = x - (size / 2d);
        double yy = y - (size / 2d);
        double z = Math.hypot(xx, yy);
        double angle = Math.asin(yy / z) * 180 / Math.PI;
        return (float) angle;
    }

    /**
     * Quadrants are numbered 1 top-right, 2 top-left, 3 bottom-left and 4 bottom-right in screen
     * coordinates. Points on the centre lines count as right or bottom.
     */
    private int quadrantOf(float x, float y) {
        int xx = (int) (x - size / 2);
        int yy = (int) (y - size / 2);
        return (xx >= 0 ? (yy >= 0 ? 4 : 1) : (yy >= 0 ? 3 : 2));
    }

    public void setFlingableValue(int flingable) {
        flingableValue = flingable;
    }

    /**
     * Keeps the array itself and does not invalidate, so the new wedges appear on the next redraw.
     */
    public void setEntities(Entity[] entities) {
        this.entities = entities;
    }

    private class FlingRunnable implements Runnable {

        /**
         * Degrees per second; it shrinks by a factor of 1.0666 each 30 ms frame.
         */
        private float velocity;
        /**
         * Degrees still to rotate while settling.
         */
        private float remainder;

        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            // Once the truncated speed drops below 20, the snap offset is taken once. The same
            // call then takes the settling branch below, so that frame already moves.
            if ((int) Math.abs(velocity) < 20 && !settling) {
                settling = true;
                remainder = getFineAngle();
            } else if (settling && (int) Math.abs(remainder) == 0) {
                flinging = false;
                settling = false;
                remainder = getFineAngle();
                handler.sendEmptyMessage(100);
                return;
            }
            flinging = true;
            if (!settling) {
                // velocity/30 per 30 ms frame is close to the per-second speed times 0.03.
                // Starting from 450 deg/s, dividing by 1.0666 takes about 49 frames, roughly 1.5
                // s, to fall below 20.
                angle += velocity / 30;
                velocity /= 1.0666f;
            } else {
                // Each frame moves a tenth of what is left, so a 30-degree offset falls under 1
                // degree after about 33 frames.
                angle += remainder / 10;
                remainder -= remainder / 10;
            }
            postDelayed(this, 30);
            postInvalidate();
        }
    }

    /**
     * Returns how far to rotate so that the centre of the first wedge covering the 90-degree mark
     * lands on it (or on -270, the same spot). It returns 0 when no wedge covers the mark or there
     * are no entities. Example: a wedge starting at 60 with fraction 0.25 spans 60..150 with
     * centre 105, so it returns -15.
     */
    public float getFineAngle() {
        int count = entities == null ? 0 : entities.length;
        float sumAngle = (float) (angle % 360);
        for (int i = 0; i < count; ++i) {
            float remainder = sumAngle % 360;
            float fraction = entities[i].fraction * 360;
            if (((remainder > 0 && remainder < 90 && remainder + fraction >= 90)
                    || (remainder > 90 && (fraction - (360 - remainder)) >= 90)
                    || (remainder < 0 && remainder < -270 && remainder + fraction >= -270)
                    || (remainder < 0 && remainder > -270 && fraction > 90 - remainder))) {
                if (remainder > 0 && remainder < 90 && remainder + fraction >= 90) {
                    return (float) (90 - (remainder + remainder + fraction) / 2.0f);
                }
                // This case is a wedge that wraps past 360 and covers 450: a start of 300 sweeping
                // 240 degrees has centre 420, giving 30.
                if (remainder > 90 && (fraction - (360 - remainder)) >= 90) {
                    return 450 - (fraction / 2.0f + remainder);
                }
                if (remainder < 0 && remainder < -270 && remainder + fraction >= -270) {
                    return (float) (-270 - (remainder + remainder + fraction) / 2.0f);
                }
                // This case is a start between -270 and 0 that ends beyond 90: a start of -30
                // sweeping 180 has centre 60, giving 30.
                if (remainder < 0 && remainder > -270 && fraction > 90 - remainder) {
                    return (float) (90 - (fraction / 2.0f + remainder));
                }
            }
            // The running start is rebuilt from the reduced remainder, which keeps it within one
            // turn.
            sumAngle = remainder + entities[i].fraction * 360;
        }
        return 0;
    }

    public void setRotaListener(RotationListener rota) {
        rotationListener = rota;
    }

    /**
     * Applies the same coverage tests as getFineAngle and passes the first covering entity to the
     * listener, or null when none covers the mark.
     */
    private void dispatchSelection(){
        Entity entity = null;
        int count = entities == null ? 0 : entities.length;
        float sumAngle = (float) (angle % 360);

        for (int i = 0; i < count; ++i) {
            float remainder = sumAngle % 360;
            float fraction = entities[i].fraction * 360;
            if ((remainder > 0 && remainder < 90 && remainder + fraction >= 90)
                    || (remainder > 90 && (fraction - (360 - remainder)) >= 90)
                    || (remainder < 0 && remainder < -270 && remainder + fraction >= -270)
                    || (remainder < 0 && remainder > -270 && fraction > 90 - remainder)) {
                entity = entities[i];
                break;
            }
            sumAngle = remainder + entities[i].fraction * 360;
        }

        if (rotationListener != null) {
            rotationListener.onEntitySelected(entity);
        }
    }

    /**
     * Created on the thread that builds the view, so dispatchSelection runs on that thread's
     * looper; only message 100 does anything.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    dispatchSelection();
                    break;
                default:
                    break;
            }
        }
    };
}
