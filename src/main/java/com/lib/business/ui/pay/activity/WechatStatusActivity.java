/*
 * Starting screen for binding a wallet account. Its only action is the bind button. That button
 * asks PermissionRequester for request code 6, and on requestWechatSuccess it sends an IWXAPI
 * SendAuth request with fixed scope, state and transaction values.
 */
package com.lib.business.ui.pay.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatStatusActivity extends BaseActivity {

    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.wechat_bind_title));
    }


    private void sendWechatAuth() {

        // The API object is made on first use and kept for later clicks.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(WechatStatusActivity.this, getResources().getString(R.string.wechat_install_hint));
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "withdraw_bindwx_state";
            req.transaction = "withdraw_bindwx_transaction";
            wxApi.sendReq(req);
            // The activity finishes as soon as the request is sent. If the app is not installed,
            // only a toast is shown and the screen stays.
            finish();
        }

    }

    @OnClick({R.id.btn_bind})
    public void onClick() {
        // sendWechatAuth runs only from the success callback. The other callback methods come from
        // DefaultPermissionCallback as they stand.
        PermissionRequester.INSTANCE.request(6, new DefaultPermissionCallback() {
            @Override
            public void requestWechatSuccess() {
                sendWechatAuth();
            }
        });
    }
}
