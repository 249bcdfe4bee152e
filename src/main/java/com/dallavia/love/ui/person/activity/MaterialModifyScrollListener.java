/*
 * Forwards every scroll event from a CustomScrollView to onScrollChanged on the
 * MaterialModifyActivity given to create, passing the view and the new and old x and y offsets
 * unchanged.
 */
package com.dallavia.love.ui.person.activity;

import com.lib.core.widgets.other.CustomScrollView;

final class MaterialModifyScrollListener implements CustomScrollView.ScrollViewListener {
  private final MaterialModifyActivity activity;

  private MaterialModifyScrollListener(MaterialModifyActivity activity) {
    this.activity = activity;
  }

  public static CustomScrollView.ScrollViewListener create(MaterialModifyActivity activity) {
    return new MaterialModifyScrollListener(activity);
  }

  @Override
  public void onScrolled(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
    activity.onScrollChanged(scrollView, x, y, oldX, oldY);
  }
}
