/*
 * Event carrying a gender string fixed at construction, with no setter.
 */
package com.dallavia.love.common.event;

import com.lib.business.base.BaseEvent;

public class GenderEvent extends BaseEvent {

    private String gender;

    public GenderEvent(String mGender) {
        this.gender = mGender;
    }

    public String getGender() {
        return gender;
    }
}
