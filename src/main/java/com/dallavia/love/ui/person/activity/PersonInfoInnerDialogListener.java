package com.dallavia.love.ui.person.activity;

import android.content.DialogInterface;

/**
 * Passes the dialog click to onUnfollowConfirm on the PersonInfoActivity$1 instance it was created
 * with.
 */
final class PersonInfoInnerDialogListener implements DialogInterface.OnClickListener {
  private final PersonInfoActivity$1 callback;

  private PersonInfoInnerDialogListener(PersonInfoActivity$1 callback) {
    this.callback = callback;
  }

  public static DialogInterface.OnClickListener create(PersonInfoActivity$1 callback) {
    return new PersonInfoInnerDialogListener(callback);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.onUnfollowConfirm(dialog, which);
  }
}
