/*
 * Connects SplashActivity's three @BindView fields to the views found by id under the given root,
 * and clears them again on unbind. The fields are set only after this constructor has run.
 */
package com.dallavia.love.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails as soon as an id is missing or has the wrong view type, instead
    // of leaving the field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'mViewGroup'", LinearLayout.class);
    target.mViewMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mViewMain'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mViewGroup = null;
    target.mViewMain = null;

    // Dropping the reference means the binding no longer holds on to the activity after unbind.
    this.target = null;
  }
}
