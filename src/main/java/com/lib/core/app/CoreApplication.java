package com.lib.core.app;

import android.app.Application;
import android.content.Context;

/**
 * Description : 基础Application,保存全局的Context
 */
public class CoreApplication extends Application {
    private static CoreApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every activity is tracked by AppManager, whichever base class it has.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }

    /**
     * 获取Application的Context
     */
    public static Context getContext() {
        return instance;
    }
}
