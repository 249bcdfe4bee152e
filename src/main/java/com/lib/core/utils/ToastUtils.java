/*
 * Shows short toasts from any thread, always through an application-level context. The Context
 * overloads convert the caller's context to its application context, while the no-context
 * overloads use CoreApplication's context. All overloads end in one method that hands off to the
 * main looper when the caller is elsewhere.
 */
package com.lib.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lib.core.app.CoreApplication;

/**
 * Description : Toast提示,使用Application的Context,可在任意线程调用
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // Converting to the application context keeps the toast, and any posted runnable, from
        // holding on to the caller, such as an Activity.
        showToast(context.getApplicationContext(), msg);
    }

    public static void show(Context context, int resId) {
        // The resource string is resolved on the caller's thread, before any posting to the main
        // thread.
        show(context, context.getString(resId));
    }

    public static void show(String msg) {
        showToast(CoreApplication.getContext(), msg);
    }

    public static void show(int resId) {
        show(CoreApplication.getContext().getString(resId));
    }

    private static void showToast(final Context context, final String msg) {
        // A toast needs a looper thread; calls from worker threads are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // context and msg are final so the runnable can capture them; the toast is built
            // later, when the main looper runs the post.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
