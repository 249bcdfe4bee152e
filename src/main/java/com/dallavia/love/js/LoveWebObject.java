/*
 * Exposes a method to JavaScript running in a web page, which decides where the app navigates
 * next. Depending on the flag it passes, the app either opens the material-edit screen or reopens
 * the main screen as a tourist on a fixed tab. In the second case it posts an EventBus event and
 * then closes the hosting activity.
 */
package com.dallavia.love.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.base.WebViewObject;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.common.event.CommonEvent;

import org.greenrobot.eventbus.EventBus;

public class LoveWebObject extends WebViewObject {
    /**
     * Kept so that navigation can use it and so the hosting screen can be finished. The cast in
     * onFound requires this context to be an Activity.
     */
    private Context hostContext;

    public LoveWebObject(Context context) {
        super(context);
        this.hostContext = context;
    }

    /**
     * 参赛资料入口
     */
    @JavascriptInterface
    public void gotoCheckLoveStatus(String flag) {
        // Only the exact string "1" takes this branch. Any other value, including null, falls
        // through to the main-screen route.
        if ("1".equals(flag)) {
            ARouter.getInstance()
                    .build("/love/materialModify")
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/love/main")
                    .withBoolean("isTourist", true)
                    .withInt("LOVE_TAB_INDEX", 3)
                    .navigation(hostContext, new RouteServiceListener() {
                        @Override
                        public void onFound(Postcard postcard) {
                            // Posting the event and finishing happen only after the router has
                            // resolved the main route.
                            super.onFound(postcard);
                            CommonEvent event = new CommonEvent();
                            event.setKey(35);
                            EventBus.getDefault().post(event);
                            ((Activity) hostContext).finish();
                        }
                    });
        }
    }
}
