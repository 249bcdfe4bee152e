/*
 * Application subclass that publishes itself through a static instance set in onCreate, with
 * helpers for the app context and the window manager, and a setter for a current Context.
 */
package com.lib.business.app;

import android.content.Context;
import android.view.WindowManager;

import com.lib.core.app.CoreApplication;

/**
 * 业务层 Application
 */
public class BusinessApplication extends CoreApplication {
    /**
     * This stays null until onCreate runs, so calling getAppContext before then throws
     * NullPointerException.
     */
    private static BusinessApplication instance;
    private Context currentContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BusinessApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public WindowManager getWindowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    public void setCurrentContext(Context context) {
        currentContext = context;
    }
}
