package com.lib.business.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

/**
 * Fills each of the twelve view fields of AuthStatusActivity from the given root view by id, and
 * routes clicks on the submit button to target.onClick through a debouncing listener. unbind nulls
 * every field, detaches the click listener and marks the binding as cleared, so it must be called
 * at most once.
 */
public class AuthStatusActivity_ViewBinding<T extends AuthStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the submit button.
   */
  private View submitView;

  @UiThread
  public AuthStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'mTvStatusDesc'", TextView.class);
    target.mRlStatusInfo = Utils.findRequiredViewAsType(source, R.id.rl_status_info, "field 'mRlStatusInfo'", RelativeLayout.class);
    target.mTvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_pre, "field 'mTvNameHint'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCardHint = Utils.findRequiredViewAsType(source, R.id.tv_id_card_pre, "field 'mTvIdCardHint'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mRlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'mRlReason'", RelativeLayout.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    // Looked up first as a plain View so the same reference can be cast into mBtnSubmit and also
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores rapid repeat taps, so the event post and finish in onClick
    // do not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvStatusDesc = null;
    target.mRlStatusInfo = null;
    target.mTvNameHint = null;
    target.mTvName = null;
    target.mTvIdCardHint = null;
    target.mTvIdCard = null;
    target.mTvReason = null;
    target.mRlReason = null;
    target.mRlInfo = null;
    target.mBtnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
