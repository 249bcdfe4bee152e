/*
 * Binds the views of PaymentMethodActivity's layout to its fields and routes clicks on the three
 * payment rows and the charge button to its onClick. The constructor looks up each view by id;
 * ButterKnife's required lookups throw if a view is missing or has the wrong type. It keeps the
 * four clickable views so unbind can detach their listeners. unbind clears every field and
 * listener, and a second call throws.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class PaymentMethodActivity_ViewBinding<T extends PaymentMethodActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View viewRlAccount;

  private View viewBtnCharge;

  private View viewRlWechat;

  private View viewRlAlipay;

  @UiThread
  public PaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    // Each clickable view is looked up once as a plain View. It is then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_user_account, "field 'mRlAccount' and method 'onClick'");
    target.mRlAccount = Utils.castView(view, R.id.rl_user_account, "field 'mRlAccount'", RelativeLayout.class);
    viewRlAccount = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable step runs
    // on the main thread. This limits double taps on the rows and on the charge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onClick'");
    target.mBtnCharge = Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", Button.class);
    viewBtnCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat' and method 'onClick'");
    target.mRlWechat = Utils.castView(view, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'onClick'");
    target.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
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
    // Prevents a second unbind from touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvValue = null;
    target.mTvUserAccount = null;
    target.mTvWechat = null;
    target.mTvAlipay = null;
    target.mRlAccount = null;
    target.mBtnCharge = null;
    target.mRlWechat = null;
    target.mRlAlipay = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;

    this.target = null;
  }
}
