/*
 * Wraps SettingActivity's onClick as a standalone View.OnClickListener; the constructor is
 * private, so each create call is the only way to get a new instance.
 */
package com.lib.business.ui.setting.activity;

import android.view.View;

/**
 * Forwards every click to activity.onClick, passing the clicked view along.
 */
final class SettingClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingClickListener(activity);
  }
}
