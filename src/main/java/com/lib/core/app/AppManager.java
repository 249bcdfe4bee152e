/*
 * Tracks live activities in two lists once the single instance is registered for lifecycle
 * callbacks. Created activities are appended in creation order and dropped when destroyed, which
 * gives the current activity and lets all of them be finished at once. Started activities stay in
 * the second list until they stop, which answers whether the app is visible.
 */
package com.lib.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : Activity栈管理,CoreApplication注册为生命周期回调
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager instance = new AppManager();
    /**
     * Open activities, the newest last.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Started (visible) activities.
     */
    private final List<Activity> started = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // The same activity is never added twice, even if it is passed in directly as well as
        // through onActivityCreated.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前(最后打开的)Activity,没有时为null
     */
    public Context getCurrentContext() {
        // The newest activity is the last element, so it counts as the current one.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 结束当前Activity
     */
    public void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            // The activity leaves the list here, so the later removal in onActivityDestroyed finds
            // nothing and does no harm.
            activities.remove(activities.size() - 1).finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so the live list is not changed while it is walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        finishAllActivity();
    }

    /**
     * 应用是否在前台(有可见的Activity)
     */
    public static boolean isAppForeground(Context context) {
        // One started activity of the same Application is enough; an empty started list means the
        // app is in the background.
        for (Activity activity : instance.started) {
            if (activity.getApplication() == context.getApplicationContext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each start adds one entry and each stop removes one, so the list holds the activities
        // between onStart and onStop.
        started.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
