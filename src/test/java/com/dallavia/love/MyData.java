package com.dallavia.love;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.main.activity.SplashActivity;
import com.dallavia.love.ui.main.fragment.MineFragment;
import com.dallavia.love.ui.person.activity.LoveDataActivity;
import com.lib.core.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test support for the own-profile screens: a signed-in start of the app (splash with its category
 * sync, then the main screen), following a route to the screen it opens, and a hand on the
 * picker panels.
 */
public final class MyData {
    /** A member's basic data as job 22 leaves it (with a school picked from the list). */
    public static final String[] BASIC = {"base_nickname", "阿杰", "base_gender", "1", "base_birthday", "1992-03-08",
            "base_health_height", "175", "base_h_education", "6", "base_marriage", "1", "base_live_place", "330100",
            "base_salary_range", "5", "base_qq", "123456", "base_school_city", "330100", "base_love_school", "10335"};

    /** The screens open, the front one first. */
    private static final Deque<ActivityController<?>> screens = new ArrayDeque<>();

    /** Starts the app as the signed-in user: the splash syncs the categories and opens the main screen. */
    public static LoveActivity start(String token) throws Exception {
        PreferenceStore.put("token", token);
        PreferenceStore.put("love_private", "is_show_boot_page", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> splash.isFinishing()
                && (Boolean) PreferenceStore.get("love_private", "is_init_all_category", false));
        screens.clear();
        return open(LoveActivity.class);
    }

    /** The front screen has closed: the one below it comes back to the front. */
    public static void back() {
        while (screens.peek().get().isFinishing()) {
            screens.pop();
        }
        screens.peek().resume();
    }

    /** Adds a member with profile values given as key, value pairs; returns the user id. */
    public static String member(BackendServer server, String phone, String... profile) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < profile.length; i += 2) {
            values.put(profile[i], profile[i + 1]);
        }
        return server.addMember(phone, "abc12345", values);
    }

    /** Starts the app as the user and opens the Mine tab, once it shows the user's data. */
    public static MineFragment mineTab(BackendServer server, String userId) throws Exception {
        LoveActivity main = start(server.tokenFor(userId));
        // the tab opens only once the feed has told that the user is a member, not a tourist
        Backend.waitFor(() -> PreferenceStore.get("love_tourist", 1).equals(0));
        tap(main.findViewById(R.id.ll_group).findViewWithTag(3));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        Backend.waitFor(() -> ((TextView) mine.getView().findViewById(R.id.tv_integrity)).getText().length() > 0);
        return mine;
    }

    /** From the Mine tab, opens my data summary once it shows the data. */
    public static LoveDataActivity myData(BackendServer server, String userId) throws Exception {
        LoveDataActivity data = fromMine(mineTab(server, userId), R.id.ll_integrity, LoveDataActivity.class);
        Backend.waitFor(() -> ((TextView) data.findViewById(R.id.tv_nick_name)).getText().length() > 0);
        return data;
    }

    /** Taps a row of the Mine tab and builds the screen it opens. */
    public static <T extends Activity> T fromMine(MineFragment mine, int row, Class<T> screen) {
        tap(mine.getView().findViewById(row));
        return open(screen);
    }

    /** Builds the screen the app just started (asserting which one) with the extras its route gave. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = started(screen);
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.push(controller);
        return controller.get();
    }

    private static Intent started(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps a view as a user would, past the app's fast-click guard. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text key by key into a field, as a hardware keyboard would. */
    public static void type(TextView field, String text) {
        field.requestFocus();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** In the picker panel that is showing, turns each wheel to the given text (or number), then presses OK. */
    public static void choose(String... texts) throws Exception {
        Dialog panel = ShadowDialog.getLatestDialog();
        View root = panel.getWindow().getDecorView();
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = wheels(root).get(i);
            String[] shown = wheel.getDisplayedValues();
            turn(wheel, shown == null ? Integer.parseInt(texts[i]) : Arrays.asList(shown).indexOf(texts[i]) + wheel.getMinValue());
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
        NumberPicker.OnValueChangeListener changed = (NumberPicker.OnValueChangeListener) listener.get(wheel);
        if (changed != null) {
            changed.onValueChange(wheel, old, value);
        }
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

    /** The label beside a row's value: the view just before it in its row. */
    public static String label(Activity screen, int value) {
        View view = screen.findViewById(value);
        ViewGroup row = (ViewGroup) view.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(view) - 1)).getText().toString();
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
