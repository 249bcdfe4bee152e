/*
 * Fixed state of a two-thumb range bar. It holds the low and high values as ints and each thumb's
 * offset as a float, all set once in the constructor and then only read.
 */
package com.dallavia.love.data.entity;

/**
 * 区间滑动条的状态: 两个滑块的值和偏移
 */
public class SeekBarInfo {

    private int minValue;
    private int maxValue;
    private float minOffset;
    private float maxOffset;

    public SeekBarInfo(int minValue, int maxValue, float minOffset, float maxOffset) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public float getMinOffset() {
        return minOffset;
    }

    public float getMaxOffset() {
        return maxOffset;
    }
}
