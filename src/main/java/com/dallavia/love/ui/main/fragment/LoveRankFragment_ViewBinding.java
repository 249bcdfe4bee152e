/*
 * Butter Knife view binding for LoveRankFragment: the constructor looks up each view by id in the
 * inflated source view and assigns it to the fragment field of the same name. unbind sets those
 * fields back to null and detaches the fragment. After unbind, the fragment's view fields can no
 * longer be used.
 */
package com.dallavia.love.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.other.RoundedImageView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

public
class LoveRankFragment_ViewBinding<T extends LoveRankFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public
  LoveRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when an id is missing or the
    // view has a different type, so the layout must contain all eleven ids.
    target.mTvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'mTvUserRank'", TextView.class);
    target.mRlUserRank = Utils.findRequiredViewAsType(source, R.id.rl_user_rank, "field 'mRlUserRank'", RelativeLayout.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", RoundedImageView.class);
    target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'mIvUserLevel'", ImageView.class);
    target.mTvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'mTvUserNickName'", TextView.class);
    target.mTvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'mTvUserDesc'", TextView.class);
    target.mIvUserGender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'mIvUserGender'", ImageView.class);
    target.mIvUserFollow = Utils.findRequiredViewAsType(source, R.id.iv_user_follow, "field 'mIvUserFollow'", ImageView.class);
    target.mRlUserRankInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_rank_info, "field 'mRlUserRankInfo'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_rank_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper public
          void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUserRank = null;
    target.mRlUserRank = null;
    target.mIvUserAvatar = null;
    target.mIvUserLevel = null;
    target.mTvUserNickName = null;
    target.mTvUserDesc = null;
    target.mIvUserGender = null;
    target.mIvUserFollow = null;
    target.mRlUserRankInfo = null;
    target.mRecyclerView = null;
    target.mStatusView = null;

    // Drops the fragment reference, so a later unbind call reaches the check above.
    this.target = null;
  }
}
