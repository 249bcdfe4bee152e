/*
 * Changes how the current Activity's status bar looks: whether it is translucent, and whether its
 * icons are dark, through either the platform light-status-bar flag or extra window fields found
 * by reflection. Each method first checks that it has an Activity, and the first two also check a
 * minimum API level. If a check fails, the method silently does nothing, so callers need not
 * branch on device or version.
 */
package com.lib.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lib.core.app.AppManager;

import java.lang.reflect.Field;

/**
 * Description : 状态栏设置
 */
public class StatusBarUtils {

    /**
     * 当前Activity的状态栏是否透明(4.4以上)
     */
    public static void setTranslucentStatus(boolean on) {
        // Unlike the other two methods, this one takes no context; it acts on whatever AppManager
        // reports as current, so it does nothing until that is an Activity.
        Context context = AppManager.getInstance().getCurrentContext();
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏图标是否用深色(6.0以上)
     */
    public static void setStatusBarDarkMode(Context context, boolean dark) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        // The existing visibility bits are read first so that only the light-status-bar bit
        // changes and flags set elsewhere survive; for example, dark=false on a window without
        // that bit leaves the flags exactly as they were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 魅族(Flyme)状态栏图标深色设置,其他系统没有这些字段,不做处理
     */
    public static void setMeizuStatusBar(Context context, boolean dark) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            // Both fields are looked up by name at run time; on a window class that lacks either
            // one, NoSuchFieldException lands in the empty catch and the window is left untouched.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is read from a static field, hence the null receiver, while the flags
            // word is read from this window's own params; the bit is then set or cleared and
            // setAttributes applies the changed params to the window.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Not Flyme.
        }
    }
}
