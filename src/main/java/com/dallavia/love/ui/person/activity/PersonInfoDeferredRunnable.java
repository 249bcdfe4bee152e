/*
 * Wraps a call to handleAction on a PersonInfoActivity as a Runnable, so the action code given to
 * create is delivered only when something later calls run.
 */
package com.dallavia.love.ui.person.activity;

final class PersonInfoDeferredRunnable implements Runnable {
  private final PersonInfoActivity activity;
  private final int action;

  private PersonInfoDeferredRunnable(PersonInfoActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  public static Runnable create(PersonInfoActivity activity, int action) {
    return new PersonInfoDeferredRunnable(activity, action);
  }

  @Override
  public void run() {
    activity.handleAction(action);
  }
}
