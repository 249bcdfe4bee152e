/*
 * Assigns DataWorkListActivity's view fields from views looked up in the given root view and wires
 * iv_add to the activity's onClick through a debouncing listener. Each required lookup throws if
 * its id is missing, so the layout must already be in place. unbind undoes every step and can be
 * called only once.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

public class DataWorkListActivity_ViewBinding<T extends DataWorkListActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener without looking the view up again.
   */
  private View ivAddView;

  @UiThread public DataWorkListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusView =
        Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'",
            MultipleStatusView.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'mRecyclerView'",
            XRecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops taps that follow a handled one too quickly, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusView = null;
    target.mRecyclerView = null;
    target.mTvHint = null;
    target.mIvAdd = null;

    // Removing the listener drops the anonymous class's reference to target, which nulling the
    // activity's fields does not cover.
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}
