/*
 * Assigns the activity's tab layout and pager fields from views in the given root view and sends
 * debounced taps on bt_save to the activity's onClick. unbind nulls both fields, removes that
 * listener and clears target, so calling it a second time throws.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class PersLabelActivity_ViewBinding<T extends PersLabelActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener, because the activity keeps no field
   * for this button.
   */
  private View btSaveView;

  @UiThread public PersLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayout =
        Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",
            TabLayout.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'",
            ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    // The anonymous listener holds target until unbind sets the button's listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;

    this.target = null;
  }
}
