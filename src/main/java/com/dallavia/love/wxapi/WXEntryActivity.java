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
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends SupportActivity implements IWXAPIEventHandler{
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        handleAuthResult(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reads the auth result straight from the intent extras and always finishes afterward,
     * whatever the error code. Only the "withdraw_bindwx_transaction" transaction reacts; other
     * transactions and codes just close.
     */
    private void handleAuthResult(Intent data) {
        SendAuth.Resp resp = new SendAuth.Resp(data.getExtras());
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {

            if ("withdraw_bindwx_transaction".equals(resp.transaction)) {
                // An empty or missing code is dropped, so no bind event goes out.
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
        // Each new intent is handled the same way, and the activity finishes again after it.
        handleAuthResult(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.debug(req.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.debug(""+baseResp.errCode);
    }
}
