package com.lib.business.ui.pay.activity;

import com.lib.business.data.entity.AliChargeBean;

import f.b_2.b_3;
import f.h_2;

/**
 * Binds one charge bean to the activity so both reach doAlipayPay when call runs.
 */
final class AliChargeCallback implements b_3 {
    private final PaymentMethodActivity activity;
    private final AliChargeBean bean;

    private AliChargeCallback(PaymentMethodActivity activity, AliChargeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static b_3 create(PaymentMethodActivity activity, AliChargeBean bean) {
        return new AliChargeCallback(activity, bean);
    }

    @Override
    public void call(Object obj) {
        // Throws ClassCastException unless obj is an h_2.
        activity.doAlipayPay(bean, (h_2) obj);
    }
}
