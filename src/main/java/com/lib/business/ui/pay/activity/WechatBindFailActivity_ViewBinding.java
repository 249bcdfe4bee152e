/*
 * Binds WechatBindFailActivity to its layout using Butter Knife. The constructor looks up the
 * reason text view and routes debounced clicks on the bind button to onClick. unbind undoes both
 * steps and may be called only once.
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

public class WechatBindFailActivity_ViewBinding<T extends WechatBindFailActivity> implements Unbinder {
  protected T target;

  private View btnBindView;

  @UiThread
  public WechatBindFailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // The lookup is required, so a layout without btn_bind fails here during binding instead of
    // failing later on a click.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    btnBindView = view;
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
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReason = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // to the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    this.target = null;
  }
}
