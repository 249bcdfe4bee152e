package com.dallavia.love.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.app.BusinessApplication;

import io.realm.Realm;

/**
 * 应用入口: 启动路由和本地分类库
 */
public class App extends BusinessApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Realm.init(this);
    }
}
