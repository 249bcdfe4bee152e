package com.lib.business.ui.setting.activity;

import com.lib.business.R;
import com.lib.business.base.BaseWebActivity;
import com.lib.business.base.WebViewObject;
import com.lib.business.common.jsobject.PublicWebObject;

/**
 * Web page screen that attaches a PublicWebObject with this activity as its callback listener. A
 * title sent back through onCallback replaces the header's center text, while the picture-type
 * callback and initWebViewData do nothing here.
 */
public class PulicWebActivity extends BaseWebActivity implements WebViewObject.CallbackListener {

    /**
     * Filled from the "title" intent extra by the autowired injector.
     */
    String title;

    @Override
    protected void initWebViewObject() {
        mWebViewObject = new PublicWebObject(mContext);
        mWebViewObject.setCallbackListener(this);
    }

    @Override
    protected void initWebViewData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCallback(final String title) {
        // runOnUiThread makes the header update run on the UI thread, whatever thread delivered
        // the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeader.setCenterText(title);
            }
        });
    }

    @Override
    public void onCallPicType(String picType) {

    }
}
