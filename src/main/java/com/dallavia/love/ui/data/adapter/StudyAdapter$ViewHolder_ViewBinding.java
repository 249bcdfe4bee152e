/*
 * Connects the five views of an education entry row to a StudyAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id in the item view and stores it in the
 * holder's field. unbind nulls those fields and the target, so a binding can be unbound only once.
 */
package com.dallavia.love.ui.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class StudyAdapter$ViewHolder_ViewBinding<T extends StudyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // iv_choose is bound to mIvcChecked and the parent id to the row container. A missing id or a
    // wrong view type throws with the quoted field name.
    target.mIvcChecked = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvcChecked'", ImageView.class);
    target.mBtDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'mBtDelete'", Button.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSchool = null;
    target.mTvTime = null;
    target.mIvcChecked = null;
    target.mBtDelete = null;
    target.parent = null;

    this.target = null;
  }
}
