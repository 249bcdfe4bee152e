/*
 * Implements ARouter's DegradeService, whose onLost is called for a route that can't be found. Its
 * init does nothing.
 */
package com.dallavia.love.receiver;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.Postcard;

public class LoveRouteInterceptor implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        postcard.getUri();
    }

    @Override
    public void init(Context context) {

    }
}
