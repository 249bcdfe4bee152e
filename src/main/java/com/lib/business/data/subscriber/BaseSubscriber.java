package com.lib.business.data.subscriber;

import com.lib.business.login.LoginConflictHandler;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.PreferenceStore;

import f.h_2;

/**
 * Breif:
 * <br>
 *统一处理业务错误
 */
public abstract class BaseSubscriber<T> extends h_2<T> {

    @Override
    public void d_() {

    }

    /**
     * While token_invalid_exit is true, ApiExceptions are dropped silently. Any other throwable is
     * wrapped with code 999 and always reported.
     */
    @Override
    public void a(Throwable e) {
        if (e instanceof ApiException) {
            //token失效不做正常流程
            if (!(Boolean)PreferenceStore.get(
                    "love_private", "token_invalid_exit", Boolean.valueOf(false))) {
                int errCode = ((ApiException) e).getErrorCode();
                // Codes 13 and 12 go to the conflict handler first and still reach
                // onBusinessError.
                if(errCode == 13 || errCode == 12){
                    //异地登录或者重复登录
                    LoginConflictHandler.handle(errCode);
                }
                onBusinessError((ApiException) e);
            }
        } else {
            //未知错误
            onBusinessError(new ApiException(e, 999));
        }
    }

    /**
     * 处理错误信息业务
     */
    protected abstract void onBusinessError(ApiException e);
}
