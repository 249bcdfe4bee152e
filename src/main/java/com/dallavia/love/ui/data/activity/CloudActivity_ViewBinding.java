/*
 * Wires a CloudActivity's views through ButterKnife. The constructor looks up the app bar, the
 * album and cloud lists, the cloud layout and two buttons in source, and stores them on the
 * target. Both buttons forward their clicks to target.onClick. unbind reverses this and must run
 * once, after construction.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;

public class CloudActivity_ViewBinding<T extends CloudActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener even after the target's button field has been
   * nulled.
   */
  private View viewBtnLoad;

  private View viewBtnSave;

  @UiThread
  public CloudActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbar'", AppBarLayout.class);
    target.mAlbumContainer = Utils.findRequiredViewAsType(source, R.id.gv_chose_photo, "field 'mAlbumContainer'", WrapRecyclerView.class);
    // The load button is looked up once and used for both the field and the listener;
    // findRequiredView fails when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'mBtnLoad' and method 'onClick'");
    target.mBtnLoad = Utils.castView(view, R.id.btn_load, "field 'mBtnLoad'", Button.class);
    viewBtnLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlCloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'mRlCloud'", RelativeLayout.class);
    target.mCloudContainer = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'mCloudContainer'", UltimateRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds a null target and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppbar = null;
    target.mAlbumContainer = null;
    target.mBtnLoad = null;
    target.mRlCloud = null;
    target.mCloudContainer = null;
    target.mBtnSave = null;

    // Listeners are removed because each anonymous listener holds the target, which would
    // otherwise stay reachable through the views.
    viewBtnLoad.setOnClickListener(null);
    viewBtnLoad = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
