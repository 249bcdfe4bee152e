/*
 * Binds the grid view into PersLaberFragment and releases it again. The constructor looks up
 * R.id.gridView in the source view and assigns it to the fragment's mGridView. unbind nulls that
 * field and drops the held target.
 */
package com.dallavia.love.ui.data.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class PersLaberFragment_ViewBinding<T extends PersLaberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersLaberFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or has another type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    this.target = null;
  }
}
