/*
 * Turns a click into a call to BusinessPwdActivity.onBackClick with the clicked view; the
 * constructor is private, so instances come from newInstance.
 */
package com.lib.business.ui.account.activity;

import android.view.View;

final class BusinessPwdClickListener implements View.OnClickListener {
  private final BusinessPwdActivity activity;

  private BusinessPwdClickListener(BusinessPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener newInstance(BusinessPwdActivity activity) {
    return new BusinessPwdClickListener(activity);
  }
}
