/*
 * Turns a view click into a call to onRetryClick on the CashActivity given to create, so that the
 * click reaches that one activity instance.
 */
package com.lib.business.ui.pay.activity;

import android.view.View;

final class CashClickListener implements View.OnClickListener {
  private final CashActivity activity;
  private CashClickListener(CashActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CashActivity activity) {
    return new CashClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }
}
