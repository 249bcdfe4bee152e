/*
 * Base class for events whose int key lets subscribers tell uses of one event type apart; key
 * defaults to 0.
 */
package com.lib.business.base;

/**
 * EventBus 事件的基类, key 区分同一事件类型的不同用途
 */
public class BaseEvent {
    private int key;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
