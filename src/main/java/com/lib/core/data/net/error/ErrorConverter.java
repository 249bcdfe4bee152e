/*
 * Maps any throwable from a request chain to an ApiException with a code and a display message.
 * The type is checked in a fixed order, and anything unrecognized gets code 1000.
 */
package com.lib.core.data.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lib.core.app.AppConfig;

import retrofit2.adapter.rxjava.HttpException;

import java.net.ConnectException;

import org.json.JSONException;

/**
 * Description : 将异常转换为ApiException
 */
public class ErrorConverter {
    /**
     * 将系统的抛出的错误转换为ApiException
     *
     * @param throwable Throwable
     * @return 转换后的ApiException
     */
    public static ApiException toApiException(Throwable throwable) {
        ApiException apiException;
        //判断Throwable的类型
        if (throwable instanceof HttpException) {
            //系统判断到到异常
            HttpException httpException = (HttpException) throwable;
            apiException = new ApiException(throwable, 1003);
            // Example: an HTTP 404 gives code 1003 and a message starting with [404] followed by
            // the server-error text.
            String code = "[" + httpException.code() + "]";
            apiException.setErrorMessage(code + "服务器异常");
        } else if (throwable instanceof ServerException) {
            //服务器返回的错误
            ServerException serverException = (ServerException) throwable;
            // The server's own code is kept. Its message is blanked when the code equals either
            // silent code in AppConfig, so those errors carry an empty message.
            String msg = serverException.getResponseCode() == AppConfig.silentCodes.getSecondary() ||
                    serverException.getResponseCode() == AppConfig.silentCodes.getPrimary() ? "" :
                    serverException.getResponseMessage();
            apiException = new ApiException(serverException, serverException.getResponseCode());
            apiException.setErrorMessage(msg);
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            // Gson, org.json and android.net parse failures all share code 1001.
            apiException = new ApiException(throwable, 1001);
            apiException.setErrorMessage("解析错误");
        } else if (throwable instanceof ConnectException) {
            apiException = new ApiException(throwable, 1002);
            apiException.setErrorMessage("连接失败");
        } else {
            // Anything else, including timeouts and unknown-host errors, which are not
            // ConnectException, ends up here with code 1000.
            apiException = new ApiException(throwable, 1000);
            apiException.setErrorMessage("[101]网络异常");
        }
        return apiException;
    }
}
