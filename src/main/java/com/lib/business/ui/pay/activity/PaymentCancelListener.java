/*
 * Forwards a dialog button click, with its dialog and button index, to the activity's
 * onPasswordRetryClick; create exposes it only as a plain DialogInterface.OnClickListener.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;

final class PaymentCancelListener implements DialogInterface.OnClickListener {
    private final PaymentMethodActivity activity;

    private PaymentCancelListener(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PaymentMethodActivity activity) {
        return new PaymentCancelListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPasswordRetryClick(dialog, which);
    }
}
