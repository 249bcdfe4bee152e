/*
 * Binds WechatStatusActivity's bind button with Butter Knife, sending debounced clicks to onClick.
 * No fields are injected, so unbind only detaches the listener.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class WechatStatusActivity_ViewBinding<T extends WechatStatusActivity> implements Unbinder {
  protected T target;

  private View btnBindView;

  @UiThread
  public WechatStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button is required, so binding fails right away if the layout does not contain it.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    btnBindView.setOnClickListener(null);
    btnBindView = null;

    this.target = null;
  }
}
