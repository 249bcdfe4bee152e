/*
 * Connects GestureEditActivity's views to its fields and click handler, then disconnects them.
 * text_reset is bound both as mTextReset and as a click source. text_tip, gesture_container and
 * lock_indicator are bound only as typed fields. text_cancel is only a click source, kept here so
 * unbind can remove its listener. Every click goes through a debouncing listener to
 * target.onClick.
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
import com.lib.core.widgets.gesture.LockIndicator;

public class GestureEditActivity_ViewBinding<T extends GestureEditActivity> implements Unbinder {
  protected T mTarget;

  private View viewTextReset;

  private View viewTextCancel;

  @UiThread
  public GestureEditActivity_ViewBinding(final T target, View source) {
    this.mTarget = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_reset, "field 'mTextReset' and method 'onClick'");
    target.mTextReset = Utils.castView(view, R.id.text_reset, "field 'mTextReset'", TextView.class);
    viewTextReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it fails if the id is missing or the
    // view has another type.
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mGestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'mGestureContainer'", FrameLayout.class);
    target.mLockIndicator = Utils.findRequiredViewAsType(source, R.id.lock_indicator, "field 'mLockIndicator'", LockIndicator.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    viewTextCancel = view;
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
    // Unbinding twice throws because mTarget is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextReset = null;
    target.mTextTip = null;
    target.mGestureContainer = null;
    target.mLockIndicator = null;

    // The listeners are removed from the kept views so that clicks no longer reach the activity
    // after unbind.
    viewTextReset.setOnClickListener(null);
    viewTextReset = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;

    this.mTarget = null;
  }
}
