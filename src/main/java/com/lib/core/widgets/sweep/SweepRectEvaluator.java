/*
 * Interpolates two SweepRect values linearly by the animation fraction, moving only top and bottom
 * and keeping the start's left and right edges.
 */
package com.lib.core.widgets.sweep;

import android.animation.TypeEvaluator;

public class SweepRectEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        SweepRect s = (SweepRect) startValue;
        SweepRect e = (SweepRect) endValue;
        return new SweepRect(s.getLeft(), s.getTop() + (e.getTop() - s.getTop()) * fraction,
                s.getRight(), s.getBottom() + (e.getBottom() - s.getBottom()) * fraction);
    }
}
