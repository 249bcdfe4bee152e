/*
 * A ViewPager whose touch handling and touch interception fall back to false when the base class
 * throws IllegalArgumentException, so the faulty event is dropped instead of crashing the app.
 */
package com.lib.core.widgets.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 功能描述: 放可缩放图片的 ViewPager，双指缩放时 ViewPager 可能抛出
 * IllegalArgumentException（pointerIndex out of range），这里忽略该事件
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is reported as unhandled; the pager keeps whatever state it had before the
            // exception.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event to the child view, such as a zoomed PhotoView.
            return false;
        }
    }
}
