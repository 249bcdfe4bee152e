/*
 * Connects SettingActivity's layout to the activity. The constructor stores the version TextView
 * in target.mTvVersion. It also attaches a debounced click listener to ten clickable views, and
 * each listener calls target.onClick with the tapped view. Every view is kept in its own field so
 * unbind can detach its listener later. The constructor must run on the UI thread against an
 * already inflated layout, and unbind may run only once; a second call throws.
 */
package com.lib.business.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View viewTvGesture;

  private View viewTvLoginPwd;

  private View viewTvBusiness;

  private View viewRlVersion;

  private View viewTvClearCache;

  private View viewTvFeedback;

  private View viewTvService;

  private View viewTvAbout;

  private View viewBtnLogout;

  private View viewTvAccountSafty;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.tv_version is missing or is not a TextView; the quoted
    // text only names the field in that error message.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // All ten click targets call the same target.onClick, so the activity must tell them apart
    // from the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_gesture, "method 'onClick'");
    viewTvGesture = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs the
    // post that re-enables it, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onClick'");
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onClick'");
    viewTvBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    viewRlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'");
    viewTvClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safty, "method 'onClick'");
    viewTvAccountSafty = view;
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
    // Copied to a local so the check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersion = null;

    // Clearing each listener breaks the link from the view back to the activity, because every
    // anonymous listener captured the final target parameter.
    viewTvGesture.setOnClickListener(null);
    viewTvGesture = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewTvBusiness.setOnClickListener(null);
    viewTvBusiness = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
    viewTvClearCache.setOnClickListener(null);
    viewTvClearCache = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewTvAccountSafty.setOnClickListener(null);
    viewTvAccountSafty = null;

    // Cleared last, so a repeated unbind fails the null check above.
    this.target = null;
  }
}
