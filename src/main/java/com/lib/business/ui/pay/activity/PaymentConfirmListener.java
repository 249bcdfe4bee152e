/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's
 * onForgetPasswordClick; create wraps the given activity and returns only the OnClickListener
 * type.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;

final class PaymentConfirmListener implements DialogInterface.OnClickListener {
    private final PaymentMethodActivity activity;

    private PaymentConfirmListener(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PaymentMethodActivity activity) {
        return new PaymentConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onForgetPasswordClick(dialog, which);
    }
}
