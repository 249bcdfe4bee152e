/*
 * Forwards every scroll event from a CustomScrollView to onScrollChanged on the PersonInfoActivity
 * given to create, passing the view and the new and old x and y offsets unchanged.
 */
package com.dallavia.love.ui.person.activity;

import com.lib.core.widgets.other.CustomScrollView;

final class PersonInfoScrollListener implements CustomScrollView.ScrollViewListener {
  private final PersonInfoActivity activity;

  private PersonInfoScrollListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static CustomScrollView.ScrollViewListener create(PersonInfoActivity activity) {
    return new PersonInfoScrollListener(activity);
  }

  @Override
  public void onScrolled(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
    activity.onScrollChanged(scrollView, x, y, oldX, oldY);
  }
}
