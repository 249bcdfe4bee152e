/*
 * Turns a click into a call to ForgetPwdActivity.onBackClick with the clicked view; the
 * constructor is private, so instances come from newInstance.
 */
package com.lib.business.ui.account.activity;

import android.view.View;

final class ForgetPwdClickListener implements View.OnClickListener {
  private final ForgetPwdActivity activity;

  private ForgetPwdClickListener(ForgetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener newInstance(ForgetPwdActivity activity) {
    return new ForgetPwdClickListener(activity);
  }
}
