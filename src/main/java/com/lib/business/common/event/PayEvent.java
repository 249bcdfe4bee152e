/*
 * Payment result event: one constructor sets only the inherited key and leaves paid false, the
 * other sets only the paid flag.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

/**
 * 支付返回数据
 */

public class PayEvent extends BaseEvent{
    private boolean paid;

    public PayEvent(int key) {
        setKey(key);
    }

    public PayEvent(boolean paid) {
        setPaid(paid);
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
