package com.dallavia.love.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lib.core.utils.NetworkUtil;

import java.lang.reflect.Field;

/**
 * Test support: a tap on a view whose click goes through a click throttle — the app's
 * NetworkUtil.isFastClick or ButterKnife's debouncing listener. Both keep their state in static
 * fields across tests while each test starts a new clock and main looper, so the state is cleared
 * before the tap, and the looper runs after it (ButterKnife takes clicks again from then on).
 */
public final class Taps {
    public static void tap(View view) {
        try {
            set(NetworkUtil.class.getDeclaredField("lastClickTime"), NetworkUtil.getInstance(), Long.MIN_VALUE / 2);
            set(Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled"), null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Field field, Object owner, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(owner, value);
    }
}
