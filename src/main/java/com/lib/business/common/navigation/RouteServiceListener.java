package com.lib.business.common.navigation;

/**
 * Both callbacks do nothing; route events are ignored.
 */
public class RouteServiceListener implements com.alibaba.android.arouter.d.a.b_2 {
    @Override
    public void onFound(com.alibaba.android.arouter.d.a_2 routeMeta) {

    }

    @Override
    public void onLost(com.alibaba.android.arouter.d.a_2 routeMeta) {
    }
}
