/*
 * Sends every touch on the splash ViewPager to SplashActivity.onViewPagerTouch, whose return value
 * decides whether the event counts as consumed.
 */
package com.dallavia.love.ui.main.activity;

import android.view.MotionEvent;
import android.view.View;

final class SplashTouchListener implements View.OnTouchListener {

    private final SplashActivity activity;

    private SplashTouchListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener wrapActivity(SplashActivity activity) {
        return new SplashTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onViewPagerTouch(v, event);
    }

}
