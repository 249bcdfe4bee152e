package com.dallavia.love.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lib.core.utils.NetworkUtil;

import java.lang.reflect.Field;

/**
 * Test support: a tap on a view whose click goes through the app's fast-click throttle. The
 * throttle keeps the last click time across tests while the test clock restarts, so it is cleared
 * before the tap.
 */
public final class Taps {
    public static void tap(View view) {
        // ButterKnife's debouncing listeners take the next click only after the main looper ran
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field last = NetworkUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(NetworkUtil.getInstance(), Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
