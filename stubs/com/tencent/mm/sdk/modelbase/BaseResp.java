// Stand-in for the old WeChat Open SDK (libammsdk, com.tencent.mm.sdk): WeChat's answer to a request.
// It travels back to the app in the extras of the Intent that starts the app's wxapi entry activity.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public static final String KEY_TYPE = "wxapi_resp_type";

    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt("wxapi_resp_err_code", errCode);
        bundle.putString("wxapi_resp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wxapi_resp_err_code");
        transaction = bundle.getString("wxapi_resp_transaction");
    }
}
