/*
 * Carries an API error code and a message, and replaces a null message with a fixed default text.
 */
package com.lib.business.data.old.api;

/**
 * API自定义异常
 *
 */
public class ApiException extends SerializableApiException {

    private int code;
    private String message;

    private static String defaultMessage = "网络连接错误，请稍后重试";

    /**
     * Leaves code at zero and message null, so getMessage returns null.
     */
    public ApiException() {
    }

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message == null ? defaultMessage : message;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
