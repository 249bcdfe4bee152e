/*
 * Connects GestureActivity's two views to its fields and click handler, then disconnects them. The
 * constructor finds tv_gesture and iv_gesture in the source view, casts them into mTvgesture and
 * mIvGesture, and keeps them here. It gives each a debouncing listener that forwards to
 * target.onClick, and unbind reverses each of these steps.
 */
package com.lib.business.ui.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class GestureActivity_ViewBinding<T extends GestureActivity> implements Unbinder {
  protected T mTarget;

  private View viewTvGesture;

  private View viewIvGesture;

  @UiThread
  public GestureActivity_ViewBinding(final T target, View source) {
    this.mTarget = target;

    View view;
    // findRequiredView fails with a message naming the field and the method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_gesture, "field 'mTvgesture' and method 'onClick'");
    target.mTvgesture = Utils.castView(view, R.id.tv_gesture, "field 'mTvgesture'", TextView.class);
    viewTvGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gesture, "field 'mIvGesture' and method 'onClick'");
    target.mIvGesture = Utils.castView(view, R.id.iv_gesture, "field 'mIvGesture'", ImageView.class);
    viewIvGesture = view;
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
    // A second unbind finds mTarget null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvgesture = null;
    target.mIvGesture = null;

    viewTvGesture.setOnClickListener(null);
    viewTvGesture = null;
    viewIvGesture.setOnClickListener(null);
    viewIvGesture = null;

    this.mTarget = null;
  }
}
