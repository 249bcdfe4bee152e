/*
 * A ViewPager whose finger swiping can be switched off with setNoScroll. While swiping is
 * disabled, both touch handlers return false, so the pager neither intercepts nor consumes
 * touches, but setCurrentItem still changes pages from code.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 功能描述: 禁止左右滑动的viewpager
 */

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping works until setNoScroll(true) is called.
     */
    private boolean scrollDisabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁止滑动
     * @param scrollDisabled 是否禁止滑动
     */
    public void setNoScroll(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits while disabled, so the pager's own drag handling is never reached.
        return !scrollDisabled && super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
