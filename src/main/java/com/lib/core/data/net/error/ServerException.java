/*
 * Unchecked exception for an error code and message returned in a response body, so it can be
 * thrown from inside Rx functions.
 */
package com.lib.core.data.net.error;

/**
 * Description：服务器发生异常
 */
public class ServerException extends RuntimeException {
    private int responseCode;
    private String responseMessage;

    /**
     * The message is stored only in the field, so getMessage() stays null.
     */
    public ServerException(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }


    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

}
