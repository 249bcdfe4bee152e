/*
 * Checked exception that carries a numeric error code and a separate display message; the message
 * stays null until setErrorMessage is called.
 */
package com.lib.core.data.net.error;

/**
 * Description : 接口请求时候异常的基类
 * 包括从系统判断到的异常，和服务器返回的异常
 */
public class ApiException extends Exception {
    //错误信息
    private String errorMessage;
    // 错误代码，系统和服务器返回错误代码
    private int errorCode;

    /**
     * The code is fixed here, and ErrorConverter sets the message afterwards.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        errorCode = code;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public int getErrorCode() {
        return errorCode;
    }
}
