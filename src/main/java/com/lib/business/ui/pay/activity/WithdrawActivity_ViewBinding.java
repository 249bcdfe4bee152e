/*
 * Binds WithdrawActivity with Butter Knife. It injects the minimum amount text, the amount input
 * and the available cash text, and sends debounced clicks from both the withdraw-all view and the
 * withdraw button to the same onClick(View). onClick tells them apart by view id. unbind clears
 * the fields and both listeners, and works only once.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View tvWithdrawAllView;
  private View btnWithDrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMinCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count_pre, "field 'mTvMinCash'", TextView.class);
    target.mEtCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'mEtCash'", EditText.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'mTvCash'", TextView.class);
    // Both clickable views get their own debouncing listener, and both call target.onClick with
    // the clicked view so its id selects the branch.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onClick'");
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "method 'onClick'");
    btnWithDrawView = view;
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
    // Throws on a repeat call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMinCash = null;
    target.mEtCash = null;
    target.mTvCash = null;

    // Both listeners are detached before their references are dropped, so neither view keeps the
    // activity alive.
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    btnWithDrawView.setOnClickListener(null);
    btnWithDrawView = null;

    this.target = null;
  }
}
