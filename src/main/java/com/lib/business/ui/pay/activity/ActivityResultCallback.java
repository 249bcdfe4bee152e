/*
 * Adapts RxJava's Action1 so that each emitted value goes straight to the payment activity's
 * sendPayResult, which lets a subscription deliver pay results.
 */
package com.lib.business.ui.pay.activity;

import rx.functions.Action1;

final class ActivityResultCallback implements Action1 {
    private final PaymentMethodActivity activity;

    private ActivityResultCallback(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PaymentMethodActivity activity) {
        return new ActivityResultCallback(activity);
    }

    @Override
    public void call(Object obj) {
        activity.sendPayResult(obj);
    }
}
