/*
 * Forwards each click on the About screen to the given AboutActivity's onBackClick with the
 * clicked view; instances come only from create.
 */
package com.lib.business.ui.setting.activity;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
  private final AboutActivity activity;

  private AboutClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(AboutActivity activity) {
    return new AboutClickListener(activity);
  }
}
