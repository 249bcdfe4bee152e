/*
 * Event carrying whether a fresh login is needed, plus an integer key stored through the inherited
 * setKey.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class AgainLoginEvent extends BaseEvent {
    /**
     * 是否重新登录
     */
    private boolean again;

    public AgainLoginEvent(boolean again,int key) {
        this.again = again;
        setKey(key);
    }

    public boolean getAgain() {
        return again;
    }
}
