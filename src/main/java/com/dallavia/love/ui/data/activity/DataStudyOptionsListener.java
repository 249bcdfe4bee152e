/*
 * Passes each category picker change straight to the activity's onMajorSelected, handing over the
 * selected value and the untyped list of items without inspecting either.
 */
package com.dallavia.love.ui.data.activity;

import com.lib.business.widgets.options.CategoryOptionsPicker;

import java.util.List;

final class DataStudyOptionsListener implements CategoryOptionsPicker.OnCategoriesChangedListener {
  private final DataStudyActivity activity;

  private DataStudyOptionsListener(DataStudyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCategoriesChanged(String value, List items) {
    activity.onMajorSelected(value, items);
  }

  public static CategoryOptionsPicker.OnCategoriesChangedListener create(DataStudyActivity activity) {
    return new DataStudyOptionsListener(activity);
  }
}
