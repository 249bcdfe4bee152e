/*
 * Acts as the OnSubscribe body of an Observable: on subscription it hands the stored Alipay charge
 * bean and the subscriber to the activity's doAlipayPay.
 */
package com.lib.business.ui.pay.activity;

import com.lib.business.data.entity.AliChargeBean;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

final class AliChargeCallback implements OnSubscribe {
    private final PaymentMethodActivity activity;
    private final AliChargeBean bean;

    private AliChargeCallback(PaymentMethodActivity activity, AliChargeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static OnSubscribe create(PaymentMethodActivity activity, AliChargeBean bean) {
        return new AliChargeCallback(activity, bean);
    }

    @Override
    public void call(Object obj) {
        // The cast holds because RxJava passes a Subscriber to OnSubscribe.call; the raw interface
        // only types it as Object.
        activity.doAlipayPay(bean, (Subscriber) obj);
    }
}
