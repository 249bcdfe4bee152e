/*
 * Binds RechargeActivity's amount field and routes debounced clicks on the charge button to its
 * onClick. unbind clears the field and the listener, and throws if called twice.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;
import com.lib.core.widgets.other.CustomEditText;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * The button has no field in the activity, so this reference exists only to remove its listener
   * in unbind.
   */
  private View viewBtnCharge;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", CustomEditText.class);
    // A required lookup, so a layout without btn_charge fails when binding.
    view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    viewBtnCharge = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtValue = null;

    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;

    this.target = null;
  }
}
