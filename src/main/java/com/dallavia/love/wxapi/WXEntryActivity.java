/*
 * Receives WeChat authorization responses. onCreate and onNewIntent pass the incoming intent to
 * the SDK, which calls onResp; onResp casts the response to SendAuth.Resp and hands it to
 * handleAuthResult. That method posts the auth code on EventBus for the bind transaction, or shows
 * a toast on denial or cancel, and then closes the activity.
 */
package com.dallavia.love.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dallavia.love.R;
import com.lib.business.common.event.WechatBindEvent;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends SupportActivity implements IWXAPIEventHandler{
    /**
     * Created in onCreate and reused by onNewIntent, which Android only calls on an instance that
     * has already been created.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The SDK hands the response to onResp only when the intent comes from WeChat.
        if (!wxApi.handleIntent(getIntent(), this)) {
            // Closes the activity at once when the SDK did not handle the intent, so it does not
            // stay open with nothing to do.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reads the auth result that the SDK has taken from WeChat's intent and always finishes
     * afterward, whatever the error code. Only the "withdraw_bindwx_transaction" transaction
     * reacts; other transactions and codes just close.
     */
    private void handleAuthResult(SendAuth.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {

            if ("withdraw_bindwx_transaction".equals(resp.transaction)) {
                // An empty code is dropped silently, so WechatBindEvent subscribers only receive
                // codes that pass this check.
                if (!StringUtils.isEmpty(resp.code)) {
                    EventBus.getDefault().post(new WechatBindEvent(resp.code));
                }
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            if ("withdraw_bindwx_transaction".equals(resp.transaction)) {
                ToastUtils.show(getApplicationContext(),getString(R.string.wx_entry_failed));
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if ("withdraw_bindwx_transaction".equals(resp.transaction)) {
                ToastUtils.show(getApplicationContext(),getString(R.string.wx_entry_cancel));
            }
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the intent from onCreate; only this
        // new intent is dispatched.
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are only logged.
        LogUtils.debug(req.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.debug(""+baseResp.errCode);
        // The cast means only SendAuth responses are expected here.
        handleAuthResult((SendAuth.Resp) baseResp);
    }
}
