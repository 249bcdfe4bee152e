/*
 * Mutable event holding an integer code and a message, which stay 0 and null until their setters
 * are called.
 */
package com.dallavia.love.common.event;

import com.lib.business.base.BaseEvent;

public class MessageEvent extends BaseEvent {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
