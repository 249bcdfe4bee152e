/*
 * Turns a click on any view into a call to the activity's onBackClicked, passing the clicked view
 * along; create is the only way to build one.
 */
package com.dallavia.love.ui.data.activity;

import android.view.View;

final class CloudClickListener implements View.OnClickListener {
  private final CloudActivity activity;

  private CloudClickListener(CloudActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClicked(view);
  }

  public static View.OnClickListener create(CloudActivity activity) {
    return new CloudClickListener(activity);
  }
}
