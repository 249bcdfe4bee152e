/*
 * Connects the three views of an album grid cell to an AlbumAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the item view and stores it in the holder's
 * field. unbind nulls those fields and the target, so a binding can be unbound only once.
 */
package com.dallavia.love.ui.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class AlbumAdapter$ViewHolder_ViewBinding<T extends AlbumAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the layout lacks the id or the view has another type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mIvOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'mIvOperate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mIvPhoto = null;
    target.mIvOperate = null;

    this.target = null;
  }
}
