/*
 * Shows why a wallet bind failed and lets the user retry the bind. initData fills the reason text
 * from the "reason" intent extra. The bind button first asks PermissionRequester for request code
 * 6, and only its requestWechatSuccess callback starts sendWechatAuth. That method sends an IWXAPI
 * SendAuth request and then closes this screen.
 */
package com.lib.business.ui.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatBindFailActivity extends BaseActivity {

    @BindView(R.id.tv_reason)
    TextView mTvReason;

    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.wechat_bind_title));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing intent gives "", and a missing extra gives null. nullToEmpty turns null into
        // "", so the reason view never gets null.
        String reason = intent != null ? intent.getStringExtra("reason") : "";
        mTvReason.setText(StringUtils.nullToEmpty(reason));
    }


    private void sendWechatAuth() {

        // The API object is created lazily on the first authorization attempt and reused on later
        // clicks.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        // When the app is not installed, only a hint toast is shown and the screen stays open so
        // the user can try again.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(WechatBindFailActivity.this, getResources().getString(R.string.wechat_install_hint));
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "withdraw_bindwx_state";
            req.transaction = "withdraw_bindwx_transaction";
            wxApi.sendReq(req);
            // The activity closes right after sending the request, so the authorization response
            // is never delivered back to this screen.
            finish();
        }
    }

    @OnClick({R.id.btn_bind})
    public void onClick() {
        // Nothing happens unless the permission callback reports success.
        // DefaultPermissionCallback decides what happens on other outcomes.
        PermissionRequester.INSTANCE.request(6, new DefaultPermissionCallback() {
            @Override
            public void requestWechatSuccess() {
                sendWechatAuth();
            }
        });
    }
}
