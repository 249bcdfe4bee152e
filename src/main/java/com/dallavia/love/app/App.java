/*
 * At application start, runs the base application setup first, then initialises ARouter, Realm and
 * ActiveAndroid in that order, before any activity starts.
 */
package com.dallavia.love.app;

import com.activeandroid.ActiveAndroid;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.app.BusinessApplication;

import io.realm.Realm;

/**
 * 应用入口: 启动路由、本地分类库和本地数据库
 */
public class App extends BusinessApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Realm.init(this);
        ActiveAndroid.initialize(this);
    }
}
