/*
 * Turns a dialog button press into a call to the static CashActivity.onDialogCancel, using one
 * shared stateless instance. The dialog and the button index are passed through as received.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;

final class CashDialogStaticListener implements DialogInterface.OnClickListener {
  private static final CashDialogStaticListener instance = new CashDialogStaticListener();
  private CashDialogStaticListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CashActivity.onDialogCancel(dialog,which);
  }
}
