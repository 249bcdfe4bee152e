/*
 * Routes a click on any view to the activity's onRetryClick with the clicked view; the private
 * constructor leaves create as the only way to get one.
 */
package com.dallavia.love.ui.data.activity;

import android.view.View;

final class DataStudyListClickListener implements View.OnClickListener {
  private final DataStudyListActivity activity;

  private DataStudyListClickListener(DataStudyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }

  public static View.OnClickListener create(DataStudyListActivity activity) {
    return new DataStudyListClickListener(activity);
  }
}
