package com.dallavia.love.ui.person.activity;

import android.content.DialogInterface;

/**
 * Holds no activity, so one shared instance serves every dialog. It calls the static
 * PersonInfoActivity.onMaterialModifyClick.
 */
final class PersonInfoStaticDialogListener implements DialogInterface.OnClickListener {
  private static final PersonInfoStaticDialogListener instance = new PersonInfoStaticDialogListener();

  private PersonInfoStaticDialogListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PersonInfoActivity.onMaterialModifyClick(dialog, which);
  }
}
