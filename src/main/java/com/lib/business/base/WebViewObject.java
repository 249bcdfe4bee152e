/*
 * Holds the native methods that page JavaScript can call through the WebView bridge. Picture
 * requests and page titles go to a CallbackListener, which must be set before the page makes those
 * calls. The other methods post an auth event or finish activities.
 */
package com.lib.business.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lib.business.common.event.AuthEvent;
import com.lib.business.data.old.model.Dict;
import com.lib.core.app.AppManager;
import com.lib.core.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 跟原生交互对象
 */

public abstract class WebViewObject {

    protected Context mContext;

    private CallbackListener mListener;

    public WebViewObject(Context context) {
        mContext = context;
    }

    public void setCallbackListener(CallbackListener listener) {
        mListener = listener;
    }

    @JavascriptInterface
    public void gotoCertifyRealName() {
        // Posts an auth event, then finishes the hosting activity; mContext must be an Activity or
        // the cast fails.
        EventBus.getDefault().post(new AuthEvent(true));
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void uploadPicture(final String type) {
        // Bridge calls arrive off the UI thread, so the listener call is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onCallPicType(type);
            }
        });
    }

    @JavascriptInterface
    public void getNavigationBarInfo(String info) {
        // A missing JavaScript value can arrive as the string undefined, which is skipped just
        // like an empty one. Unlike uploadPicture, this method calls the listener on the bridge
        // thread.
        if ("undefined".equals(info) || StringUtils.isEmpty(info)) return;
        Dict dict = new Gson().fromJson(info, Dict.class);
        String title = dict.getPageTitle();
        mListener.onCallback(title);
    }


    @JavascriptInterface
    public void closeCurrentPage() {
        // Finishes whichever activity AppManager tracks as current, which is not necessarily
        // mContext.
        AppManager.getInstance().finishCurrentActivity();
    }

    public interface CallbackListener {

        void onCallback(String title);

        void onCallPicType(String type);
    }

}
