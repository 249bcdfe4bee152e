/*
 * Binds MineFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and gives eleven views a debounced listener that calls
 * target.onClick. It then loads the levels array from the view's resources. unbind undoes this in
 * turn: it clears the view fields, detaches the listeners and drops the fragment reference, after
 * which it cannot run again.
 */
package com.dallavia.love.ui.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.core.widgets.sweep.SweepView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; views that are only stored
   * in fields are not kept.
   */
  private View iconView;

  private View priceView;

  private View integrityView;

  private View declarationView;

  private View criteriaView;

  private View personalityView;

  private View addCloudPhotoView;

  private View certificationView;

  private View myCashView;

  private View inviteFriendsView;

  private View settingView;

  /**
   * Each lookup fails if its id is missing from source, and the description string names the field
   * or method in the failure message.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_icon is both a field and a click target, so it is found once, cast to ImageView, stored
    // in the field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onClick'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    iconView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released; onClick adds its own isFastClick check on top of this.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so each is found and cast in one call and only stored in
    // the fragment.
    target.mSvSweep = Utils.findRequiredViewAsType(source, R.id.sv_sweep, "field 'mSvSweep'", SweepView.class);
    target.mTvCoverText = Utils.findRequiredViewAsType(source, R.id.tv_cover_text, "field 'mTvCoverText'", TextView.class);
    target.mTvCharmSum = Utils.findRequiredViewAsType(source, R.id.tv_charm_sum, "field 'mTvCharmSum'", TextView.class);
    target.mTvIncomeSum = Utils.findRequiredViewAsType(source, R.id.tv_income_sum, "field 'mTvIncomeSum'", TextView.class);
    target.mTvOutgoingsSum = Utils.findRequiredViewAsType(source, R.id.tv_outgoings_sum, "field 'mTvOutgoingsSum'", TextView.class);
    target.mLlCoverBar = Utils.findRequiredViewAsType(source, R.id.ll_cover_bar, "field 'mLlCoverBar'", LinearLayout.class);
    target.mTvUserData = Utils.findRequiredViewAsType(source, R.id.tv_user_data, "field 'mTvUserData'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mWrapRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.wrap_recyclerview_horizontal, "field 'mWrapRecyclerviewHorizontal'", WrapRecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
    target.mTvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'mTvDeclaration'", TextView.class);
    target.mTvCriteria = Utils.findRequiredViewAsType(source, R.id.tv_criteria, "field 'mTvCriteria'", TextView.class);
    target.mTvPersonality = Utils.findRequiredViewAsType(source, R.id.tv_personality, "field 'mTvPersonality'", TextView.class);
    // Views bound only for clicks are looked up without a cast, because only setOnClickListener is
    // needed on them.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    priceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integrity, "method 'onClick'");
    integrityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_declaration, "method 'onClick'");
    declarationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personality, "method 'onClick'");
    personalityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_criteria, "method 'onClick'");
    criteriaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cloud_photo, "method 'onClick'");
    addCloudPhotoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onClick'");
    certificationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_cash, "method 'onClick'");
    myCashView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = source.getResources();
    // The array is read from the source view's resources, so it follows that view's configuration,
    // such as its locale.
    target.levels = res.getStringArray(R.array.data_love_levels);
  }

  /**
   * Must run at most once: the null check at the start and the clearing of target at the end make
   * a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; levels keeps its array.
    target.mIvIcon = null;
    target.mSvSweep = null;
    target.mTvCoverText = null;
    target.mTvCharmSum = null;
    target.mTvIncomeSum = null;
    target.mTvOutgoingsSum = null;
    target.mLlCoverBar = null;
    target.mTvUserData = null;
    target.mTvName = null;
    target.mWrapRecyclerviewHorizontal = null;
    target.mTvPrice = null;
    target.mTvIntegrity = null;
    target.mTvDeclaration = null;
    target.mTvCriteria = null;
    target.mTvPersonality = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    iconView.setOnClickListener(null);
    iconView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    integrityView.setOnClickListener(null);
    integrityView = null;
    declarationView.setOnClickListener(null);
    declarationView = null;
    personalityView.setOnClickListener(null);
    personalityView = null;
    criteriaView.setOnClickListener(null);
    criteriaView = null;
    addCloudPhotoView.setOnClickListener(null);
    addCloudPhotoView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    myCashView.setOnClickListener(null);
    myCashView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    // Clearing target last is what makes the check at the start of unbind fail on a repeated call.
    this.target = null;
  }
}
