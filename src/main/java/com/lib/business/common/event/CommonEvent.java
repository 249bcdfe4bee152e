/*
 * Event holding one nullable Integer value, which stays null until setValue is called.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class CommonEvent extends BaseEvent {

    private Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
