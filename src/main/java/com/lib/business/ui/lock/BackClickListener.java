/*
 * Adapts a View click into a call to GestureActivity.onBackClick, so the header's back button can
 * finish that activity; instances come only from create.
 */
package com.lib.business.ui.lock;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

  private final GestureActivity mActivity;

  private BackClickListener(GestureActivity mActivity) {
    this.mActivity = mActivity;
  }

  public static android.view.View.OnClickListener create(GestureActivity mActivity) {
    return new BackClickListener(mActivity);
  }

  @Override
  public void onClick(View view) {
    mActivity.onBackClick(view);
  }
}
