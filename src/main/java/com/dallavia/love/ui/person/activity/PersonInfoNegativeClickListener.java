/*
 * Turns a dialog button click into a call to onContactHintConfirm on the PersonInfoActivity given
 * to create, passing the dialog and the clicked button's which value straight through.
 */
package com.dallavia.love.ui.person.activity;

import android.content.DialogInterface;

final class PersonInfoNegativeClickListener implements DialogInterface.OnClickListener {
  private final PersonInfoActivity activity;

  private PersonInfoNegativeClickListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(PersonInfoActivity activity) {
    return new PersonInfoNegativeClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onContactHintConfirm(dialog, which);
  }
}
