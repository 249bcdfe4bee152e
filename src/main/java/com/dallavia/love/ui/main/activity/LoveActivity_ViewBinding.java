/*
 * Connects LoveActivity to its layout by finding the pager and the tab row by id and loading the
 * tab titles array from the source view's resources; unbind clears the two view fields and may run
 * only once.
 */
package com.dallavia.love.ui.main.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.NoScrollViewPager;

public class LoveActivity_ViewBinding<T extends LoveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpMain'", NoScrollViewPager.class);
    target.layoutGroupMenu = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'layoutGroupMenu'", LinearLayout.class);
    Resources res = source.getResources();
    target.mTabTitles = res.getStringArray(R.array.love_tab_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind leaves the titles array in place and sets only the two views to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.layoutGroupMenu = null;

    this.target = null;
  }
}
