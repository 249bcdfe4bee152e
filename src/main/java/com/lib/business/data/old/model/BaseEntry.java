/*
 * Envelope for legacy API responses, mapped by Jackson from respCode, respMsg and data. A non-zero
 * code marks an error. throwExceptionIfError reports the error to the callback registered under a
 * tag on the main thread, then throws ApiException to the caller.
 */
package com.lib.business.data.old.model;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.business.data.old.api.ApiException;

/**
 * 旧接口返回数据的外层结构 {"respCode":0,"respMsg":"...","data":...}, respCode 非 0 为错误
 */
public class BaseEntry<T> {
    @JsonProperty("respCode")
    private int code;
    @JsonProperty("respMsg")
    private String msg;
    @JsonProperty("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any non-zero code counts as an error, negative ones included, while a missing respCode
     * leaves 0 and passes.
     */
    public boolean isError() {
        return code != 0;
    }

    /**
     * 出错时把错误码和信息交给 tag 登记的回调(主线程), 并抛出 ApiException
     */
    public void throwExceptionIfError(String tag) throws ApiException {
        // If no callback is registered under tag, only the exception is thrown.
        if (isError()) {
            final ResultCallback callback = CallbackRegistry.getInstance().get(tag);
            if (callback != null) {
                // Posting to the main looper runs onFail on the UI thread even from a network
                // thread. Because the post comes before the throw, the callback runs after the
                // caller has already seen the exception.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(code, msg);
                    }
                });
            }
            throw new ApiException(code, msg);
        }
    }
}
