/*
 * RxJava Subscriber base that routes successes to onSuccess and funnels errors into
 * onBusinessError, which subclasses must implement.
 */
package com.lib.business.data.subscriber;

import com.lib.business.login.LoginConflictHandler;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.PreferenceStore;

import rx.Subscriber;

/**
 * Breif:
 * <br>
 *统一处理业务错误
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Non-ApiException throwables are wrapped with code 999 and always reach onBusinessError;
        // ApiExceptions are dropped entirely while the love_private flag token_invalid_exit is
        // true.
        if (e instanceof ApiException) {
            //token失效不做正常流程
            if (!(Boolean)PreferenceStore.get(
                    "love_private", "token_invalid_exit", Boolean.valueOf(false))) {
                int errCode = ((ApiException) e).getErrorCode();
                // Codes 12 and 13 go first to LoginConflictHandler and then still reach
                // onBusinessError like any other API error.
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
     * 请求成功; onSuccess receives the value unless a subclass overrides onNext itself.
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    /**
     * 处理错误信息业务
     */
    protected abstract void onBusinessError(ApiException e);
}
