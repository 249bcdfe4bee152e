/*
 * Draws a coarse and a fine white grid with a red gradient band sweeping downward over them. The
 * first onDraw, while currentRect is null, seeds a band over the top fifth and starts a
 * ValueAnimator. Each update replaces currentRect and invalidates, so onDraw repaints the band at
 * its new position. Detaching cancels a running animator and clears currentRect, so the cycle
 * restarts on the next draw.
 */
package com.lib.core.widgets.sweep;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lib.core.R;

public class SweepView extends View implements Animator.AnimatorListener {

    private ValueAnimator animator = null;
    private Paint paint = new Paint();
    SweepRect currentRect;

    /**
     * Number of coarse grid columns; the fine grid uses four times as many. Must be nonzero
     * because buildGridLines divides the width by it.
     */
    private int density = 10;

    public void setDensity(int density) {
        this.density = density;
    }

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        if (null != animator) {
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);
        drawFineGrid(canvas);
        if (null == currentRect) {
            // Integer division: on a 100 px tall view the initial band spans y 0 to 20.
            currentRect = new SweepRect(0, 0, getWidth(), getHeight() / 5);
            drawSweep(canvas);
            startSweepAnimation();
        } else {
            drawSweep(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(1.5f);
        // Clears the gradient that drawSweep left on the shared paint, otherwise the grid lines
        // would be painted with it.
        paint.setShader(null);
        paint.setColor(getResources().getColor(R.color.WHITE_66));
        canvas.drawLines(
                buildGridLines(canvas.getWidth(), canvas.getHeight(), density),
                paint);
    }

    private void drawFineGrid(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(1f);
        paint.setShader(null);
        paint.setColor(getResources().getColor(R.color.WHITE_66));
        canvas.drawLines(
                buildGridLines(canvas.getWidth(), canvas.getHeight(),
                        density * 4), paint);
    }

    private void drawSweep(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.RED_FF646E));
        // Runs from transparent at the band's top to solid red at its bottom, so the lower edge
        // leads the downward sweep; the shader supplies the fill colors.
        LinearGradient linear = new LinearGradient(0, currentRect.getTop(), 0,
                currentRect.getBottom(), Color.TRANSPARENT,
                getResources().getColor(R.color.RED_FF646E), Shader.TileMode.CLAMP);
        paint.setShader(linear);
        canvas.drawRect(currentRect.getLeft(), currentRect.getTop(), currentRect.getRight(),
                currentRect.getBottom(), paint);
    }

    private float[] buildGridLines(int width, int height, int density) {
        // h is the square cell size in pixels, at least 1; v counts horizontal lines including y =
        // 0. Example: width 200, height 100, density 10 gives h = 20, v = 6 and 64 floats.
        int h = Math.max(1, width / density);
        int v = height / h;
        v = v + 1;
        float[] mesh = new float[(density + v) * 4];

        // Vertical lines at x = h through (density - 1) * h; each line takes four floats (x0, y0,
        // x1, y1).
        for (int i = 1; i < density; i++) {
            mesh[i * 4] = i * h;
            mesh[i * 4 + 1] = 0;
            mesh[i * 4 + 2] = i * h;
            mesh[i * 4 + 3] = height;
        }
        for (int i = density; i < density + v; i++) {
            mesh[i * 4] = 0;
            mesh[i * 4 + 1] = (i - density) * h;
            mesh[i * 4 + 2] = width;
            mesh[i * 4 + 3] = (i - density) * h;
        }
        return mesh;
    }

    private void startSweepAnimation() {
        // Starts fully above the view and ends fully below it, so the band enters and leaves the
        // visible area completely.
        SweepRect initRect = new SweepRect(0, -getHeight() / 5, getWidth(), 0);
        SweepRect finalRect = new SweepRect(0, getHeight(), getWidth(),
                getHeight() * 6 / 5);
        animator = ValueAnimator.ofObject(new SweepRectEvaluator(), initRect,
                finalRect);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentRect = (SweepRect) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(this);
        animator.setDuration(2000);
        // Ten repeats give eleven 2000 ms passes, about 22 seconds, after which the band rests
        // below the view.
        animator.setRepeatCount(10);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != animator && animator.isRunning()) {
            animator.cancel();
            // The next draw after reattaching rebuilds and starts the sweep.
            currentRect = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
