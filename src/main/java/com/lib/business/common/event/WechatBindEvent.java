/*
 * Event carrying a code string; the constructor replaces the empty default with whatever it
 * receives, null included.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class WechatBindEvent extends BaseEvent {
    private String code = "";

    public WechatBindEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
