/*
 * Wires RankFragment to its layout by finding the header, tab layout and view pager by id and
 * storing them in the fragment's fields. unbind clears those fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.dallavia.love.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.SimpleHeader;

public class RankFragment_ViewBinding<T extends RankFragment>
    implements Unbinder {
  protected T target;

  @UiThread
  public RankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSimpleHeader = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'mSimpleHeader'", SimpleHeader.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpleHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
