/*
 * Turns a click into a call to RegistActivity.onBackClick with the clicked view; the constructor
 * is private, so instances come from newInstance.
 */
package com.lib.business.ui.account.activity;

import android.view.View;

final class RegistClickListener implements View.OnClickListener {
  private final RegistActivity activity;

  private RegistClickListener(RegistActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener newInstance(RegistActivity activity) {
    return new RegistClickListener(activity);
  }
}
