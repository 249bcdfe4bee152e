package com.dallavia.love;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.main.activity.SplashActivity;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test support for the own-profile screens: a signed-in start of the app (splash with its category
 * sync, then the main screen), following a route to the screen it opens, and a hand on the
 * picker panels.
 */
public final class MyData {

    /** Starts the app as the signed-in user: the splash syncs the categories and opens the main screen. */
    public static LoveActivity start(String token) throws Exception {
        // a fresh process: no tap yet for the fast-click guard (its singleton outlives a test here)
        Field lastClick = NetworkUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(NetworkUtil.getInstance(), Long.MIN_VALUE / 2);
        PreferenceStore.put("token", token);
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> splash.isFinishing()
                && (Boolean) PreferenceStore.get("love_private", "is_init_all_category", false));
        return open(LoveActivity.class);
    }

    /** Builds the screen the app just started (asserting which one) with the extras its route gave. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps a view as a user would, past the app's fast-click guard. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker panel that is showing, turns each wheel to the given text, then presses OK. */
    public static void choose(String... texts) throws Exception {
        Dialog panel = ShadowDialog.getLatestDialog();
        View root = panel.getWindow().getDecorView();
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = wheels(root).get(i);
            turn(wheel, Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]) + wheel.getMinValue());
        }
        find(root, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel to a value: the wheel reports the change as a scroll would. */
    public static void turn(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        wheel.setValue(value);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
    }

    public static List<NumberPicker> wheels(View view) {
        List<NumberPicker> list = new ArrayList<>();
        if (view instanceof NumberPicker) {
            if (view.getVisibility() == View.VISIBLE) {
                list.add((NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /** The shown view with this text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
