/*
 * Binds ForgetPwdActivity's five view fields from the source view and routes taps on the code
 * button, the header's right item and the confirm button to its onClick. Every view is required,
 * so a layout missing any of these ids fails at bind time. unbind reverses all of this: it nulls
 * the fields, detaches the listeners and clears the target.
 */
package com.lib.business.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;
import com.lib.core.widgets.other.CustomEditText;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View viewTvHeaderRight;

  private View viewBtnCode;

  private View viewBtnConfirm;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", CustomEditText.class);
    // btn_code is looked up once, then cast to Button for the field and kept for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", CustomEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", CustomEditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRePwd'", CustomEditText.class);
    // tv_header_right must be present in this activity's view hierarchy; it has no field of its
    // own and is held only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    viewTvHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // Each listener is a DebouncingOnClickListener, so a quick double tap on confirm triggers one
    // submit.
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
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are null after unbind, so its methods must not run against them
    // after that.
    target.mEtPhone = null;
    target.mBtnCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;

    // Removing the listeners stops stale taps from reaching the unbound activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewTvHeaderRight.setOnClickListener(null);
    viewTvHeaderRight = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
