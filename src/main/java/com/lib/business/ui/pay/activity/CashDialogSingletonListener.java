/*
 * Turns a dialog button press into a call to the static CashActivity.onAuthDialogConfirm. The
 * listener holds no state, so every caller shares one instance.
 */
package com.lib.business.ui.pay.activity;

import android.content.DialogInterface;

final class CashDialogSingletonListener implements DialogInterface.OnClickListener {
  /**
   * Built once when the class loads. It keeps no reference to any activity, so sharing it cannot
   * keep a screen in memory.
   */
  private static final CashDialogSingletonListener instance = new CashDialogSingletonListener();
  private CashDialogSingletonListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CashActivity.onAuthDialogConfirm(dialog,which);
  }
}
