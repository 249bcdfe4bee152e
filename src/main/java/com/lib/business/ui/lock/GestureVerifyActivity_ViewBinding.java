/*
 * Connects GestureVerifyActivity's views to its fields and click handler, then disconnects them.
 * text_phone_number, text_tip and gesture_container become typed fields. text_other_account is
 * only a click source: its debouncing listener forwards to target.onClick, and it is kept here so
 * unbind can clear it.
 */
package com.lib.business.ui.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class GestureVerifyActivity_ViewBinding<T extends GestureVerifyActivity> implements Unbinder {
  protected T mTarget;

  private View viewTextOtherAccount;

  @UiThread
  public GestureVerifyActivity_ViewBinding(final T target, View source) {
    this.mTarget = target;

    View view;
    target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'mTextPhoneNumber'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mGestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'mGestureContainer'", FrameLayout.class);
    // The lookup message names only the method because no field holds this view.
    view = Utils.findRequiredView(source, R.id.text_other_account, "method 'onClick'");
    viewTextOtherAccount = view;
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
    T target = this.mTarget;
    // mTarget is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextPhoneNumber = null;
    target.mTextTip = null;
    target.mGestureContainer = null;

    viewTextOtherAccount.setOnClickListener(null);
    viewTextOtherAccount = null;

    this.mTarget = null;
  }
}
