package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.dallavia.love.ui.main.activity.LoginActivity;

import java.util.Map;

/**
 * 路由表: the paths the code navigates to and the screens that answer them (the route annotations
 * of these screens are not in the sources, so the table that ARouter's compiler made from them is
 * written here).
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<?>> routes) {
        routes.put("/love/login", LoginActivity.class);
    }
}
