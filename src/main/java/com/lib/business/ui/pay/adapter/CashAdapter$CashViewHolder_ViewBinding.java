/*
 * Finds the remark, time and value text views of a cash row inside the inflated item view and
 * stores them in the holder's fields. unbind clears those fields and the target, and it can
 * succeed only once per binding.
 */
package com.lib.business.ui.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.business.R;

public class CashAdapter$CashViewHolder_ViewBinding<T extends CashAdapter.CashViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashAdapter$CashViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, and the quoted field
    // name appears in the error.
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRemark = null;
    target.mTvTime = null;
    target.mTvValue = null;

    this.target = null;
  }
}
