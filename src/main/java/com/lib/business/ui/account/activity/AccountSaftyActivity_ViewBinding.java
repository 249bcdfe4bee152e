/*
 * Connects three required views of AccountSaftyActivity to its onClick when the activity is bound,
 * and detaches them again in unbind. The three views are kept in fields only so that unbind can
 * remove their listeners.
 */
package com.lib.business.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class AccountSaftyActivity_ViewBinding<T extends AccountSaftyActivity> implements Unbinder {
  protected T target;

  private View viewTvGesture;

  private View viewTvLoginPwd;

  private View viewTvBusiness;

  @UiThread
  public AccountSaftyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed or removed row fails at
    // bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_gesture, "method 'onClick'");
    viewTvGesture = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so a double tap opens the
    // routed page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onClick'");
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onClick'");
    viewTvBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewTvGesture.setOnClickListener(null);
    viewTvGesture = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewTvBusiness.setOnClickListener(null);
    viewTvBusiness = null;

    // Clearing target is what marks the bindings as released for the check above.
    this.target = null;
  }
}
