/*
 * Turns a dialog button press into a call to onBindDialogConfirm on the CashActivity given to
 * create. The dialog and the pressed button index are passed through unchanged.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;

final class CashDialogListener implements DialogInterface.OnClickListener {
  private final CashActivity activity;
  private CashDialogListener(CashActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(CashActivity activity) {
    return new CashDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onBindDialogConfirm(dialog,which);
  }
}
