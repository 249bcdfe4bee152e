package com.dallavia.love.receiver;

import android.content.Context;

import com.alibaba.android.arouter.d.d.b_2;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Both overrides come from b_2, and neither one uses its Context argument.
 */
public class LoveRouteInterceptor implements b_2 {

    @Override
    public void a(Context context, Postcard postcard) {
        postcard.i();
    }

    @Override
    public void a(Context context) {

    }
}
