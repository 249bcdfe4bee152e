/*
 * Wires NewLoveFragment to its layout. It looks up the required views by id, stores them in the
 * fragment's fields and sends clicks on tv_title and tv_header_right to the fragment's onClick.
 * The two clicked views are kept so unbind can remove their listeners. unbind then nulls the
 * fragment's view fields and its own target, so a second call throws IllegalStateException.
 */
package com.dallavia.love.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

public class NewLoveFragment_ViewBinding<T extends NewLoveFragment>
    implements Unbinder {
  protected T target;

  private View titleView;

  private View headerRightView;

  @UiThread
  public NewLoveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_love, "field 'mRecyclerView'", XRecyclerView.class);
    // tv_title serves both as the mTvMessage field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvMessage' and method 'onClick'");
    target.mTvMessage = Utils.castView(view, R.id.tv_title, "field 'mTvMessage'", TextView.class);
    titleView = view;
    // The debouncing listener drops clicks that come too close together before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    // tv_header_right is only a click source and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvMessage = null;
    target.mStatusView = null;

    titleView.setOnClickListener(null);
    titleView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;

    this.target = null;
  }
}
