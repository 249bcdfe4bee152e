/*
 * Chooses between View methods added in API 16 and their older counterparts by checking SDK_INT on
 * each call. The newer calls sit in the nested SDK16 class, which is marked @TargetApi(16).
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompat {

    @TargetApi(16)
    static class SDK16 {
        public static void postOnAnimation(final View view, final Runnable runnable) {
            view.postOnAnimation(runnable);
        }

        public static void setBackground(final View view, final Drawable background) {
            view.setBackground(background);
        }
    }

    public static void postOnAnimation(final View view, final Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.postOnAnimation(view, runnable);
        } else {
            // 1000 / 60 is 16 ms in integer division, roughly one frame at 60 fps.
            view.postDelayed(runnable, 1000 / 60);
        }
    }

    public static void setBackground(final View view, final Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.setBackground(view, background);
        } else {
            // The older equivalent, used below API 16.
            view.setBackgroundDrawable(background);
        }
    }
}
