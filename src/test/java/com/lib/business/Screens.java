package com.lib.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.lib.core.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import java.util.Collections;

/** Test support for the settings and lock screens: the Mine tab, the screen a route opened, taps, gestures. */
public final class Screens {

    /** Builds the screen the last navigation started, checking that it is the expected one. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs a complete member in and opens the main screen (route /love/main) on its Mine tab. */
    public static LoveActivity mineTab(BackendServer server, String phone) throws Exception {
        String user = server.addMember(phone, "abc12345", Collections.singletonMap("base_gender", "1"));
        PreferenceStore.put("token", server.tokenFor(user));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        Backend.waitFor(() -> PreferenceStore.get("love_tourist", 9).equals(0));
        Backend.click(((ViewGroup) love.findViewById(R.id.ll_group)).getChildAt(3));
        return love;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Draws a pattern of cell numbers 1–9 on the screen's 3x3 grid, finger down to finger up. */
    public static void draw(Activity screen, String pattern) {
        View line = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0)).getChildAt(0);
        float cell = Math.min(line.getWidth(), line.getHeight()) / 3f;
        float left = (line.getWidth() - cell * 3) / 2;
        float top = (line.getHeight() - cell * 3) / 2;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= pattern.length(); i++) {
            int n = pattern.charAt(Math.min(i, pattern.length() - 1)) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            line.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    left + cell * (n % 3 + 0.5f), top + cell * (n / 3 + 0.5f), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
