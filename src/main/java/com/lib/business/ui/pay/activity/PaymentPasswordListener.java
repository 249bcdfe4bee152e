/*
 * Waits for the payment password dialog to finish, then calls submitCashCharge on the stored
 * PaymentMethodActivity. It passes the password together with the parameter map that was captured
 * when the listener was created.
 */
package com.lib.business.ui.pay.activity;

import com.lib.business.common.dialog.PayPasswordDialog;

import java.util.Map;

final class PaymentPasswordListener implements PayPasswordDialog.PasswordListener {
  private final PaymentMethodActivity activity;

  /**
   * Raw map captured at creation and handed on unchanged when the password arrives. It does not
   * change between dialog creation and submission.
   */
  private final Map params;

  private PaymentPasswordListener(PaymentMethodActivity activity, Map params) {
    this.activity = activity;
    this.params = params;
  }

  public static PayPasswordDialog.PasswordListener create(PaymentMethodActivity activity, Map params) {
    return new PaymentPasswordListener(activity, params);
  }

  @Override
  public void onPasswordComplete(String password) {
    activity.submitCashCharge(params, password);
  }
}
