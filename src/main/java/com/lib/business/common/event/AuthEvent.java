/*
 * Event object carrying a single authorization flag, fixed at construction and read back only
 * through getAuthorized.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class AuthEvent extends BaseEvent {
    /**
     * 是否授权
     */
    private boolean authorized;

    public AuthEvent(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean getAuthorized() {
        return authorized;
    }
}
