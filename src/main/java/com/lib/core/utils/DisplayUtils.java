/*
 * Converts dp to pixels and reads screen metrics from a given context or from CoreApplication's
 * context.
 */
package com.lib.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lib.core.app.CoreApplication;

/**
 * Description : 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    /**
     * dp转px
     */
    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕的DisplayMetrics(Application的Context)
     */
    public static DisplayMetrics getDisplayMetrics2() {
        // Needs CoreApplication.onCreate to have run, since the context is set there.
        return CoreApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
