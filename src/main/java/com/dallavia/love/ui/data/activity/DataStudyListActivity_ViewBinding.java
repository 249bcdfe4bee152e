/*
 * Binds four views of the study-list screen into the activity's fields and routes debounced clicks
 * on the add icon to the activity's onClick. Each lookup fails immediately if its view is missing
 * or has the wrong type. The add icon is also kept in ivAddView so unbind can detach its listener,
 * whose closure holds the target. unbind nulls the fields, clears that listener and the target,
 * and throws if it is called twice.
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

public class DataStudyListActivity_ViewBinding<T extends DataStudyListActivity> implements Unbinder {
  protected T target;

  private View ivAddView;

  @UiThread
  public DataStudyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    // The listener captures the target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusView = null;
    target.mRecyclerView = null;
    target.mTvHint = null;
    target.mIvAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}
