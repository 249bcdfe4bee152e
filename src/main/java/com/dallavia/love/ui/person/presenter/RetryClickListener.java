/*
 * Handles retry clicks for the profile status view. It holds the presenter, status view and user
 * id given to create and, on click, asks the presenter to repeat the profile load for that id.
 */
package com.dallavia.love.ui.person.presenter;

import android.view.View;

import com.lib.core.widgets.other.MultipleStatusView;

final class RetryClickListener implements View.OnClickListener {
  private final PersonInfoPresenter presenter;
  private final MultipleStatusView statusView;
  private final String userId;

  private RetryClickListener(PersonInfoPresenter presenter, MultipleStatusView statusView, String userId) {
    this.presenter = presenter;
    this.statusView = statusView;
    this.userId = userId;
  }

  public static View.OnClickListener create(PersonInfoPresenter presenter, MultipleStatusView statusView, String userId) {
    return new RetryClickListener(presenter, statusView, userId);
  }

  @Override
  public void onClick(View v) {
      presenter.onRetryClick(statusView, userId, v);
  }
}
