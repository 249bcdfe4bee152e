/*
 * Turns a click into a call to AccountSaftyActivity.onBackClick with the clicked view; the
 * constructor is private, so instances come from newInstance.
 */
package com.lib.business.ui.account.activity;

import android.view.View;

final class AccountSaftyClickListener implements View.OnClickListener {
  private final AccountSaftyActivity activity;

  private AccountSaftyClickListener(AccountSaftyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener newInstance(AccountSaftyActivity activity) {
    return new AccountSaftyClickListener(activity);
  }
}
