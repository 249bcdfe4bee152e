/*
 * Binds WithDrawSuccessActivity with Butter Knife. It injects five text views and the withdraw
 * Button, and sends debounced button clicks to onClick. unbind nulls every injected field and the
 * listener, and can run only once.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class WithDrawSuccessActivity_ViewBinding<T extends WithDrawSuccessActivity> implements Unbinder {
  protected T target;

  private View btnWithdrawView;

  @UiThread
  public WithDrawSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAccountTypePre = Utils.findRequiredViewAsType(source, R.id.tv_account_type_pre, "field 'mTvAccountTypePre'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvAccountPre = Utils.findRequiredViewAsType(source, R.id.tv_account_pre, "field 'mTvAccountPre'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // A single lookup serves both the field injection and the click binding, so the button is
    // found only once.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
    // castView checks that the view really is a Button, so a type mismatch in the layout fails
    // here with the field name in the message.
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    btnWithdrawView = view;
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
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvAccountTypePre = null;
    target.mTvType = null;
    target.mTvAccountPre = null;
    target.mTvAccount = null;
    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbind.
    target.mBtnWithdraw = null;

    // The listener is detached before the reference is dropped, breaking the link from the view to
    // the anonymous class that captured target.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    this.target = null;
  }
}
