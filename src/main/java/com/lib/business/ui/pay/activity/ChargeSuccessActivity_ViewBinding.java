/*
 * Looks up ChargeSuccessActivity's four text views by id and wires the success button to the
 * activity's no-argument onClick through a debouncing listener. Each lookup fails at once if the
 * view is missing or of the wrong type. unbind clears those fields, the listener and the target,
 * so it can run only once; a second call throws IllegalStateException.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class ChargeSuccessActivity_ViewBinding<T extends ChargeSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View succButton;

  @UiThread
  public ChargeSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvAccountPre = Utils.findRequiredViewAsType(source, R.id.tv_account_pre, "field 'mTvAccountPre'", TextView.class);
    target.mTvMana = Utils.findRequiredViewAsType(source, R.id.tv_mana, "field 'mTvMana'", TextView.class);
    succButton = Utils.findRequiredView(source, R.id.btn_succ, "method 'onClick'");
    succButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvAccountPre = null;
    target.mTvMana = null;

    succButton.setOnClickListener(null);
    succButton = null;

    this.target = null;
  }
}
