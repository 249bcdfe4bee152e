package com.dallavia.love.ui.person.activity;

import android.content.DialogInterface;

/**
 * Passes the dialog click to onUnfollowConfirm on the PersonInfoActivity instance it was created
 * with.
 */
final class PersonInfoInnerDialogListener implements DialogInterface.OnClickListener {
  private final PersonInfoActivity callback;

  private PersonInfoInnerDialogListener(PersonInfoActivity callback) {
    this.callback = callback;
  }

  public static DialogInterface.OnClickListener create(PersonInfoActivity callback) {
    return new PersonInfoInnerDialogListener(callback);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.onUnfollowConfirm(dialog, which);
  }
}
