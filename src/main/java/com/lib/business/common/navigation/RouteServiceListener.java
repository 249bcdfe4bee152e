/*
 * ARouter navigation callback whose found and lost handlers both do nothing.
 */
package com.lib.business.common.navigation;

public class RouteServiceListener implements com.alibaba.android.arouter.facade.callback.NavigationCallback {
    @Override
    public void onFound(com.alibaba.android.arouter.facade.Postcard routeMeta) {

    }

    @Override
    public void onLost(com.alibaba.android.arouter.facade.Postcard routeMeta) {
    }
}
