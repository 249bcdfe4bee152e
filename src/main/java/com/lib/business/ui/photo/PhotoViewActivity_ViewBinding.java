/*
 * Binds the activity's mViewPager to the R.id.viewPager view found in the given root, and clears
 * that field again on unbind. The binding can be cleared only once: a second unbind throws
 * IllegalStateException because target has already been set to null.
 */
package com.lib.business.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.business.R;
import com.lib.core.widgets.zoom.ViewPagerFixed;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
