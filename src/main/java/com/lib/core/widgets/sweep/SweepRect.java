/*
 * Holds four float edges that are set once in the constructor and read back through getters. The
 * fields are final and there are no setters, so a built instance never changes and can be shared
 * between callers.
 */
package com.lib.core.widgets.sweep;

/**
 * 功能描述: 扫描光带的位置（不可变）
 */
public class SweepRect {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public SweepRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
