/*
 * Event that carries one message string, fixed at construction and read back through getMessage.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class LiaoEvent extends BaseEvent {
    private String message;

    public LiaoEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
