package com.dallavia.love;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.widgets.other.CustomEditText;

import org.greenrobot.eventbus.EventBus;

import server.BackendServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Test support: the backend stand-in, one per Robolectric sandbox (each test configuration loads this
 * class anew), reached through the JVM's proxy settings, which point at the running test's server;
 * and a wait for the app's background work to come back to the main thread.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        resetClickGuards();
        // Screens of earlier tests are never destroyed: a fresh bus keeps them from answering this test's events.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (a slow machine). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Clicks a view past the app's fast-click throttle (its last click time outlives the test clock)
     * and lets the main looper run (ButterKnife's click handlers ignore a second click until then).
     */
    public static void click(View view) {
        resetClickGuards();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a CustomEditText of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((CustomEditText) activity.findViewById(id)).setText(text);
    }

    /** One user as the server stores it (password, tradePassword, registrationId, imUser ...). */
    public static JsonObject user(String userId) {
        return new JsonParser().parse(server.dump()).getAsJsonObject().getAsJsonObject("users").getAsJsonObject(userId);
    }

    /** The click guards keep static state across tests while each test restarts the clock. */
    private static void resetClickGuards() {
        try {
            Field last = NetworkUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(NetworkUtil.getInstance(), Long.MIN_VALUE / 2);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
