/*
 * Binds DataWorkActivity's views by id into its annotated fields and attaches a click listener to
 * eight views, each forwarding to target.onClick. Every clickable view is also kept in its own
 * field so unbind can detach its listener; unbind then clears the target's fields and the target
 * itself, after which a second call throws.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.AutoHeightGridView;
import com.lib.core.widgets.other.CustomEditText;

public class DataWorkActivity_ViewBinding<T extends DataWorkActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards.
   */
  protected T target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131689944;

  private View view2131689946;

  private View view2131689948;

  private View view2131689916;

  private View view2131689929;

  private View view2131690415;

  private View view2131689774;

  private View view2131689918;

  /**
   * findRequiredView throws when the id is missing, using the description string in the message;
   * castView likewise fails if the view is not of the given type.
   */
  @UiThread
  public DataWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131689944 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131689946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_industry, "field 'mTvIndustry' and method 'onClick'");
    target.mTvIndustry = Utils.castView(view, R.id.tv_base_industry, "field 'mTvIndustry'", TextView.class);
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_duty, "field 'mTvDuty' and method 'onClick'");
    target.mTvDuty = Utils.castView(view, R.id.tv_base_duty, "field 'mTvDuty'", TextView.class);
    view2131689948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without a click listener.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGridView'", AutoHeightGridView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onClick'");
    target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Header back and the certificate row have no field; only their views are kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_header_left, "method 'onClick'");
    view2131690415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onClick'");
    view2131689918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once; target is null afterwards, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvIndustry = null;
    target.mTvDuty = null;
    target.mGridView = null;
    target.mEtDesc = null;
    target.mEtCompany = null;
    target.mTvCompanyType = null;
    target.mBtSave = null;

    // Removing listeners stops the views from keeping the activity reachable through target.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689946.setOnClickListener(null);
    view2131689946 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689948.setOnClickListener(null);
    view2131689948 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131690415.setOnClickListener(null);
    view2131690415 = null;
    view2131689918.setOnClickListener(null);
    view2131689918 = null;

    this.target = null;
  }
}
