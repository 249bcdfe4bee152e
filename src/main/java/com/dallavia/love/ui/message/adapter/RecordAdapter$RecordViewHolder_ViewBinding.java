/*
 * Fills the view fields of a RecordAdapter.RecordViewHolder by looking up each child of a row view
 * by its id, and clears them again in unbind. The constructor must run before the holder touches
 * any field. unbind may run only once, because a second call throws.
 */
package com.dallavia.love.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.RoundedImageView;

public class RecordAdapter$RecordViewHolder_ViewBinding<T extends RecordAdapter.RecordViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public RecordAdapter$RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row view. RecordAdapter binds rows
    // inflated from two different layouts, so both layouts must contain all eleven of these ids.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", RoundedImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMate = Utils.findRequiredViewAsType(source, R.id.tv_mate, "field 'tvMate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.layoutButtonContent = Utils.findRequiredViewAsType(source, R.id.ll_btn_content, "field 'layoutButtonContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row's views.
    target.mRootView = null;
    target.ivUser = null;
    target.ivLevel = null;
    target.tvTime = null;
    target.tvMate = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.tvStatus = null;
    target.layoutButtonContent = null;

    // Cleared last, so the guard above only fires on a later call.
    this.target = null;
  }
}
