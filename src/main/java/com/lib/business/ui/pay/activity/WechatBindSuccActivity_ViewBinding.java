/*
 * Binds WechatBindSuccActivity to its layout with Butter Knife. It sets the account text view and
 * sends debounced clicks on the withdraw button to onClick. unbind clears the field and the
 * listener, and the object cannot be used again afterwards.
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

public class WechatBindSuccActivity_ViewBinding<T extends WechatBindSuccActivity> implements Unbinder {
  protected T target;

  private View btnWithdrawView;

  @UiThread
  public WechatBindSuccActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // This view is required, so a layout without btn_withdraw fails during binding instead of
    // failing when the button is tapped.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onClick'");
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
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAccount = null;

    // Removing the listener releases the anonymous class that captured target.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    this.target = null;
  }
}
