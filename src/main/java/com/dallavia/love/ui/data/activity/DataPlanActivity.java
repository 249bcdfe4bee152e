/*
 * Lets the user edit five marriage-plan answers, each shown in a TextView that opens a
 * CategoryPicker for that question. A choice from any picker goes through one shared listener,
 * which writes the chosen name into the TextView and keeps the chosen id; save validates the five
 * TextViews and sends the five ids to the presenter. initData passes any PlanInfo found under
 * "planData" to the presenter before building the pickers, so categories stored by showPlan during
 * that call become each picker's initial selection. Back first closes an open picker before
 * leaving the screen.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.PlanInfo;
import com.dallavia.love.ui.data.contract.LovePlanDateContract;
import com.dallavia.love.ui.data.model.DataPlanInfoModel;
import com.dallavia.love.ui.data.presenter.LovePlanDatePresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the view side of LovePlanDateContract: the presenter calls showPlan, onPlanSaved,
 * showError and the progress methods back on this activity.
 */
public class DataPlanActivity extends BaseActivity<LovePlanDatePresenter, DataPlanInfoModel>
    implements LovePlanDateContract.LovePlanDateView {

  @BindView(R.id.tv_when_marry)
  TextView    mTvWhenMarry;
  @BindView(R.id.tv_have_baby)
  TextView    mTvHaveBaby;
  @BindView(R.id.tv_live_parents)
  TextView    mTvLiveParents;
  @BindView(R.id.tv_cooking)
  TextView    mTvCooking;
  @BindView(R.id.tv_housework)
  TextView    mTvHousework;

  /**
   * One picker per question, built in initPickers from initData; until then they are null, which
   * onBackPressedSupport checks.
   */
  private CategoryPicker marriagePicker;
  private CategoryPicker wantKidPicker;
  private CategoryPicker withParentsPicker;
  private CategoryPicker cookLevelPicker;
  private CategoryPicker houseWorkPicker;

  /**
   * The current category per question, passed to each picker as its preselected value; showPlan
   * and the shared listener set these.
   */
  private Category marriagePlanCategory;
  private Category wantKidCategory;
  private Category withParentsCategory;
  private Category cookLevelCategory;
  private Category houseWorkCategory;

  /**
   * Ids sent on save; only the shared listener assigns them, when the user picks an option.
   */
  private String marriagePlanId;
  private String wantKidId;
  private String withParentsId;
  private String cookLevelId;
  private String houseWorkId;

  /**
   * Shared by all five pickers; type is the key each picker was built with and selects which
   * TextView, category and id to update. A type matching no case is ignored.
   */
  private CategoryPicker.OnCategorySelectListener optionListener =
      new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(
            String type,
            Category category) {
          switch (type) {
            case "base_marriage_plan":
              marriagePlanCategory = category;
              mTvWhenMarry.setText(marriagePlanCategory.getName());
              marriagePlanId = marriagePlanCategory.getId();
              break;
            case "base_want_kid":
              wantKidCategory = category;
              mTvHaveBaby.setText(wantKidCategory.getName());
              wantKidId = wantKidCategory.getId();
              break;
            case "base_with_parents":
              withParentsCategory = category;
              mTvLiveParents.setText(withParentsCategory.getName());
              withParentsId = withParentsCategory.getId();
              break;
            case "base_cook_level":
              cookLevelCategory = category;
              mTvCooking.setText(cookLevelCategory.getName());
              cookLevelId = cookLevelCategory.getId();
              break;
            case "base_house_work":
              houseWorkCategory = category;
              mTvHousework.setText(houseWorkCategory.getName());
              houseWorkId = houseWorkCategory.getId();
              break;
          }
        }
      };


  @Override protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // Only a non-null parcel is handed to the presenter; with no intent or no "planData" extra
      // the pickers start with null categories.
      if(intent.getParcelableExtra("planData") != null) {
        PlanInfo planInfo = intent.getParcelableExtra("planData");
        mPresenter.showPlanInfo(planInfo);
      }
    }
    // Runs after showPlanInfo so that categories set during that call are already stored when the
    // pickers are built.
    initPickers();
  }

  @Override protected void initLoveHeaderTitle() {
    super.initLoveHeaderTitle();
    mSimpleHeader.setCenterText(getString(R.string.love_plan_edit));
  }

  private void initPickers() {
    /** 选择结婚计划 */
    marriagePicker = new CategoryPicker(mContext, "base_marriage_plan", optionListener, true,
        marriagePlanCategory);
    /** 选择是否要小孩 */
    wantKidPicker =
        new CategoryPicker(mContext, "base_want_kid", optionListener, true, wantKidCategory);
    /** 选择是否要与父母同住 */
    withParentsPicker =
        new CategoryPicker(mContext, "base_with_parents", optionListener, true,
            withParentsCategory);
    /** 选择做饭水平 */
    cookLevelPicker =
        new CategoryPicker(mContext, "base_cook_level", optionListener, true,
            cookLevelCategory);
    /** 选择家务分工 */
    houseWorkPicker =
        new CategoryPicker(mContext, "base_house_work", optionListener, houseWorkCategory);
  }

  @Override @OnClick({
      R.id.bt_save, R.id.tv_when_marry, R.id.tv_have_baby,
      R.id.tv_cooking, R.id.tv_live_parents, R.id.tv_housework
  }) public void onClick(View v) {
    // super.onClick runs first so the base activity still handles its own ids before the switch
    // below.
    super.onClick(v);
    switch (v.getId()) {
      // tv_header_right and bt_save both lead to submit when a click for either reaches this
      // method.
      case R.id.tv_header_right:
      case R.id.bt_save:
        submit();
        break;
      case R.id.tv_when_marry:
        marriagePicker.show();
        break;
      case R.id.tv_have_baby:
        wantKidPicker.show();
        break;
      case R.id.tv_cooking:
        cookLevelPicker.show();
        break;
      case R.id.tv_live_parents:
        withParentsPicker.show();
        break;
      case R.id.tv_housework:
        houseWorkPicker.show();
        break;
      default:
        break;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_love_plan;
  }

  @Override public void initView(Bundle savedInstanceState) {
    initLoveHeaderTitle();
  }


  /**
   * 提交前的校验
   */
  private boolean checkInput() {
    // Stops at the first empty answer in screen order, so only one toast shows: with a marriage
    // time chosen but the baby question empty, it toasts the baby prompt and returns false without
    // checking the last three.
    boolean checkAll = true;
    if (TextUtils.isEmpty(mTvWhenMarry.getText().toString().trim())) {
      checkAll = false;
      ToastUtils.show(mContext, "请选择何时结婚");
    } else if (TextUtils.isEmpty(mTvHaveBaby.getText().toString().trim())) {
      checkAll = false;
      ToastUtils.show(mContext, "请选择是否要小孩");
    } else if (TextUtils.isEmpty(mTvLiveParents.getText().toString().trim())) {
      checkAll = false;
      ToastUtils.show(mContext, "请选择是否愿意和父母同住");
    } else if (TextUtils.isEmpty(mTvCooking.getText().toString().trim())) {
      checkAll = false;
      ToastUtils.show(mContext, "请选择厨艺情况");
    } else if (TextUtils.isEmpty(mTvHousework.getText().toString().trim())) {
      checkAll = false;
      ToastUtils.show(mContext, "请选择家务分工");
    }
    return checkAll;
  }

  /**
   * 提交婚恋计划信息
   */
  private void submit() {
    if (checkInput()) {
      // Each answer goes as a separate part keyed by the same type string its picker uses;
      // RequestBody.create with a null media type sends the id as UTF-8 text with no content type.
      Map<String, RequestBody> params = new HashMap<>();
      params.put("base_marriage_plan", RequestBody.create(null, marriagePlanId));
      params.put("base_want_kid", RequestBody.create(null, wantKidId));
      params.put("base_with_parents", RequestBody.create(null, withParentsId));
      params.put("base_house_work", RequestBody.create(null, houseWorkId));
      params.put("base_cook_level", RequestBody.create(null, cookLevelId));
      // Nothing else happens here; leaving the screen waits for the presenter to call onPlanSaved.
      mPresenter.submitPlan(params);
    }
  }

  /**
   * Applied on every resume so that returning from another screen restores this screen's status
   * bar mode.
   */
  @Override protected void onResume() {
    super.onResume();
    StatusBarUtils.setStatusBarDarkMode(this, false);
  }

  /**
   * Stores the preloaded categories for initPickers to preselect; it does not fill the TextViews
   * or the id fields.
   */
  @Override public void showPlan(PlanInfo planInfo) {
    marriagePlanCategory = planInfo.getBase_marriage_plan();
    wantKidCategory = planInfo.getBase_want_kid();
    withParentsCategory = planInfo.getBase_with_parents();
    cookLevelCategory = planInfo.getBase_cook_level();
    houseWorkCategory = planInfo.getBase_house_work();
  }

  /**
   * Closes the screen once the presenter reports a successful save.
   */
  @Override public void onPlanSaved() {
    finish();
  }

  @Override public void showError(String message) {
    ToastUtils.show(message);
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }

  /**
   * Checks the pickers in a fixed order and dismisses only the first one showing; with none
   * showing, back goes to the base handling and leaves the screen.
   */
  @Override public void onBackPressedSupport() {
    if (marriagePicker != null && marriagePicker.isShowing()) {
      marriagePicker.dismiss();
    } else if (wantKidPicker != null && wantKidPicker.isShowing()) {
      wantKidPicker.dismiss();
    } else if (withParentsPicker != null && withParentsPicker.isShowing()) {
      withParentsPicker.dismiss();
    } else if (cookLevelPicker != null && cookLevelPicker.isShowing()) {
      cookLevelPicker.dismiss();
    } else if (houseWorkPicker != null && houseWorkPicker.isShowing()) {
      houseWorkPicker.dismiss();
    } else {
      super.onBackPressedSupport();
    }
  }
}
