/*
 * Turns a wheel picker selection into a call to the activity's showHeightText, passing the
 * position fixed at creation along with both selected indices unchanged.
 */
package com.dallavia.love.ui.data.activity;

import com.dallavia.love.callback.WheelPickerDialog;

final class CriteriaSelectListener implements WheelPickerDialog.OnSelectListener {
  private final CriteriaActivity activity;

  /**
   * Set once by create and passed with every selection, so one listener always reports the same
   * position.
   */
  private final int position;

  private CriteriaSelectListener(CriteriaActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onSelected(int firstIndex, int secondIndex) {
    activity.showHeightText(position, firstIndex, secondIndex);
  }

  public static WheelPickerDialog.OnSelectListener create(CriteriaActivity activity, int position) {
    return new CriteriaSelectListener(activity, position);
  }
}
