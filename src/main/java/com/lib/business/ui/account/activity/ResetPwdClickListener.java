/*
 * Turns a click into a call to ResetPwdActivity.onBackClick with the clicked view; the constructor
 * is private, so instances come from newInstance.
 */
package com.lib.business.ui.account.activity;

import android.view.View;

final class ResetPwdClickListener implements View.OnClickListener {
  private final ResetPwdActivity activity;

  private ResetPwdClickListener(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener newInstance(ResetPwdActivity activity) {
    return new ResetPwdClickListener(activity);
  }
}
