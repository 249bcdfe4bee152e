/*
 * Looks up GuideFragment's image and button views by ID when bound, throwing if either is missing
 * or of the wrong type, and clears both fields on unbind.
 */
package com.dallavia.love.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'mIvGuide'", ImageView.class);
    target.mBtnClick = Utils.findRequiredViewAsType(source, R.id.btnClick, "field 'mBtnClick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGuide = null;
    target.mBtnClick = null;

    this.target = null;
  }
}
