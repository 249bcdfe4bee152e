/*
 * Binds BusinessPwdActivity's five view fields from the source view and routes clicks on the code
 * and confirm buttons to its onClick. unbind clears those fields, detaches both listeners and
 * drops the target, so the activity's view fields are null afterwards.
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

public class BusinessPwdActivity_ViewBinding<T extends BusinessPwdActivity> implements Unbinder {
  protected T target;

  private View viewBtnCode;

  private View viewBtnConfirm;

  @UiThread
  public BusinessPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", CustomEditText.class);
    // btn_code is both a field and a click target, so it is looked up once, cast to Button for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three inputs are only injected as fields and get no listener.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", CustomEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", CustomEditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRePwd'", CustomEditText.class);
    // The confirm button has no field on the activity; it is held here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity must not touch its bound views, because every injected field
    // is now null.
    target.mEtPhone = null;
    target.mBtnCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;

    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
