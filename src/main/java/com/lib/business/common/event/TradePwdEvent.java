/*
 * Event type with no fields of its own, so only its class distinguishes it.
 */
package com.lib.business.common.event;

import com.lib.business.base.BaseEvent;

public class TradePwdEvent extends BaseEvent {
}
