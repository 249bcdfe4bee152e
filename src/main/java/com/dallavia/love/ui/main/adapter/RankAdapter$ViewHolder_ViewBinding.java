/*
 * Connects a RankAdapter.ViewHolder to its item layout: the constructor looks up nine required
 * views by id, casts them into the holder's fields, and routes clicks on the follow icon and root
 * view through debounced listeners to the holder's onClick. unbind undoes this, nulling the fields
 * and detaching both listeners, and may run only once per binding.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.RoundedImageView;

public class RankAdapter$ViewHolder_ViewBinding<T extends RankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the follow icon's listener after the target field has been cleared.
   */
  private View viewIvFollow;

  private View viewRootView;

  @UiThread
  public RankAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout change shows up at bind time.
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mRlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'mRlRank'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'mTvFollows'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onClick'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    viewIvFollow = view;
    // The debouncing wrapper drops repeat clicks that arrive before it re-enables itself, so only
    // the first reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView' and method 'onClick'");
    target.mRootView = Utils.castView(view, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRank = null;
    target.mRlRank = null;
    target.mIvAvatar = null;
    target.mIvLevel = null;
    target.mTvNickName = null;
    target.mTvFollows = null;
    target.mIvGender = null;
    target.mIvFollow = null;
    target.mRootView = null;

    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;

    this.target = null;
  }
}
