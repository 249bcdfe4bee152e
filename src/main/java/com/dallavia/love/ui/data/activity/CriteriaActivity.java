/*
 * Lets the user edit partner criteria (age, height, location, marital status, education and
 * income) and submit them through the presenter. initData takes a MateBean from the intent and
 * hands it to the presenter, and showCriteria, the contract callback, fills the text views from
 * it. The pickers opened from onClick write each choice into fields and text views through two
 * listeners. Those fields, not the text views, are what the save button passes to submitCriteria,
 * and onCriteriaSaved closes the screen. Back presses close an open picker before leaving the
 * screen.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.callback.WheelPickerDialog;
import com.dallavia.love.common.picker.CascadeCategoryPicker;
import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.ui.data.contract.CriteriaContract;
import com.dallavia.love.ui.data.model.CriteriaModel;
import com.dallavia.love.ui.data.presenter.CriteriaPresenter;
import com.dallavia.love.util.CategoryHelper;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CriteriaActivity extends BaseActivity<CriteriaPresenter, CriteriaModel>
        implements CriteriaContract.ICriteriaView {
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    private WheelPickerDialog agePicker;
    private WheelPickerDialog heightPicker;
    private CategoryPicker statusPicker, educationPicker, incomePicker;
    private CascadeCategoryPicker locationPicker;
    private Category maritalCategory, educationCategory, incomeCategory;
    /**
     * These are the bounds submitted on save. setAgeRange and setHeightRange set them to the
     * picker's full range, and showCriteria, showAgeText and showHeightText overwrite them.
     */
    private int ageUpper, ageFloor, heightUpper, heightFloor;
    private MineDataBean.MateBean mateCriteria;

    /**
     * Set on the first tap of the location row and never reset afterwards.
     */
    private boolean locationTouched = false;

    /**
     * The same list object is passed to locationPicker, and locationListener clears and refills it
     * with the latest selection.
     */
    private List<Category> locationCategories=new ArrayList<>();

    /**
     * These names are submitted on save; unlimitedText is only filled in showCriteria.
     */
    private String unlimitedText = "", livePlace = "", liveCity = "", maritalStatusName = "", educationName = "", incomeName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_criteria;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
        initPickers();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_criteria_title));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only a non-null extra is cast and applied, so without one the fields keep their
            // initial picker defaults.
            if (intent.getSerializableExtra("mateCriteria") != null) {
                mateCriteria = (MineDataBean.MateBean) intent.getSerializableExtra("mateCriteria");
                mPresenter.applyMate(mateCriteria);
            }
        }
    }

    private void initPickers() {
        // The picker ranges also seed the submitted bounds: if neither a picker nor showCriteria
        // changes them, save sends age 16–99 and height 120–226.
        setAgeRange(16, 99);
        setHeightRange(120, 226);
        // Location uses the cascade picker with a leading unlimited entry from
        // CategoryHelper.createCategory and the shared locationCategories list.
        locationPicker = new CascadeCategoryPicker(mContext, "base_live_place", locationListener, false,
                CategoryHelper.createCategory(2,getResources().getString(R.string.love_criteria_unlimited)), locationCategories);
        // maritalCategory, educationCategory and incomeCategory are still unset here, since only
        // singleOptionListener assigns them.
        statusPicker = new CategoryPicker(mContext, "base_marriage", singleOptionListener,
                CategoryHelper.loadCategories(this, R.array.love_base_marriage), maritalCategory);
        educationPicker = new CategoryPicker(mContext, "base_h_education", singleOptionListener,
                CategoryHelper.loadCategories(this, R.array.love_base_education), educationCategory);
        incomePicker = new CategoryPicker(mContext, "base_salary_range", singleOptionListener,
                CategoryHelper.loadCategories(this, R.array.love_base_salary_range), incomeCategory);
    }

    /**
     * Shared by the three single-choice pickers. The baseKey passed to each constructor selects
     * which category, text view and submitted name are updated, and unknown keys are ignored.
     */
    private CategoryPicker.OnCategorySelectListener singleOptionListener=new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(String baseKey, Category category) {
            switch (baseKey) {
                case "base_marriage":
                    maritalCategory = category;
                    mTvStatus.setText(category.getName());
                    maritalStatusName = category.getName();
                    break;
                case "base_h_education":
                    educationCategory = category;
                    mTvEducation.setText(category.getName());
                    educationName = category.getName();
                    break;
                case "base_salary_range":
                    incomeCategory = category;
                    mTvIncome.setText(category.getName());
                    incomeName = category.getName();
                    break;
            }
        }
    };

    private CascadeCategoryPicker.OnCategoriesSelectedListener locationListener=new CascadeCategoryPicker.OnCategoriesSelectedListener() {
        @Override
        public void onCategoriesSelected(String baseKey, List<Category> categories) {
            switch (baseKey) {
                case "base_live_place":
                    // Expects at least two levels; with fewer, get(1) throws. Example: with p "A"
                    // and c "B" the text is "A—B", and when c is empty or equal to "A" it is just
                    // "A".
                    String p= categories.get(0).getName();
                    String c= categories.get(1).getName();
                    String loction = p +
                            (!StringUtils.isEmpty(c)
                                    &&!p.equals(c) ? "—" + c : "");
                    // Place and city are stored even when the text is not shown, so save still
                    // sends them.
                    livePlace = p;
                    liveCity =c;
                    locationCategories.clear();
                    locationCategories.addAll(categories);
                    // only show the picked place once the user has opened the picker
                    if (locationTouched) mTvLocation.setText(loction);
                    break;

            }
        }
    };

    /**
     * Rebuilds the height picker. Its listener receives floor, the same base that showHeightText
     * adds positions to.
     */
    private void setHeightRange(int floor, int upper) {
        heightFloor = floor;
        heightUpper = upper;
        heightPicker = new WheelPickerDialog.PickerBuilder(this)
                .setLimited(true)
                .setRange(floor, upper)
                .setListener(CriteriaSelectListener.create(this, floor)).build();
    }

    /**
     * left and right are positions where 0 means no limit and position n means floor+n−1. With
     * floor 120, left 0 gives 1, left 51 gives 170 and right 0 gives 230. A 1–230 pair shows
     * unlimitedText, and equal bounds show a single value.
     */
    final void showHeightText(int floor, int left, int right) {
        heightFloor = (left == 0) ? 1 : left + floor - 1;
        heightUpper = (right == 0) ? 230 : right + floor - 1;
        if (heightFloor == 1 && heightUpper == 230)
            mTvHeight.setText(unlimitedText);
        else {
            mTvHeight.setText(
                    (heightFloor == heightUpper) ? heightFloor + "cm" : heightFloor + "—" + heightUpper + "cm");
        }
    }

    private void setAgeRange(int floor, int upper) {
        ageFloor = floor;
        ageUpper = upper;
        agePicker = new WheelPickerDialog.PickerBuilder(this)
                .setLimited(true)
                .setRange(floor, upper)
                .setListener(CriteriaChangeListener.create(this, floor)).build();
    }

    /**
     * Uses the same mapping as showHeightText, with 1 and 100 as the no-limit bounds. Example:
     * floor 16, left 3 and right 0 give ageFloor 18 and ageUpper 100, shown as "18—100岁".
     */
    final void showAgeText(int floor, int left, int right) {
        ageFloor = (left == 0) ? 1 : left + floor - 1;
        ageUpper = (right == 0) ? 100 : right + floor - 1;
        if (ageFloor == 1 && ageUpper == 100)
            mTvAge.setText(unlimitedText);
        else {
            mTvAge.setText(
                    (ageUpper == ageFloor) ? ageFloor + "岁" : ageFloor + "—" + ageUpper + "岁");
        }
    }

    /**
     * 修改资料
     */
    @Override
    public void showCriteria(MineDataBean.MateBean bean) {
        // Reads the mateCriteria field, which initData sets and onPause clears, rather than bean.
        // When that field is null, nothing is rendered.
        unlimitedText = getString(R.string.love_criteria_unlimited);
        if (mateCriteria != null) {
            // Shows the place alone when the city equals it, otherwise "place-city". An empty
            // place leaves the location text empty.
            String location = StringUtils.isEmpty(mateCriteria.getBase_live_place()) ? "" : mateCriteria.getBase_live_place() + "-"
                    + mateCriteria.getBase_live_city();
            if (!StringUtils.isEmpty(mateCriteria.getBase_live_place())
                    && mateCriteria.getBase_live_place().equals(mateCriteria.getBase_live_city()))
                location = mateCriteria.getBase_live_place();
            mTvLocation.setText(location);
            ageFloor = mateCriteria.getAge_floor();
            ageUpper = mateCriteria.getAge_uuper();
            // A zero floor leaves the age text untouched. The pair 1–100 renders as unlimitedText,
            // matching showAgeText's bounds, and equal bounds show a single value.
            if (mateCriteria.getAge_floor() != 0)
                if (mateCriteria.getAge_floor() == mateCriteria.getAge_uuper())
                    mTvAge.setText(mateCriteria.getAge_floor() + "岁");
                else
                    mTvAge.setText(((mateCriteria.getAge_floor() == 1 && mateCriteria.getAge_uuper() == 100) ? unlimitedText : (mateCriteria.getAge_floor() + "-" + mateCriteria.getAge_uuper() + "岁")));
            // Height follows the same rules, with 1–230 as the unlimited pair.
            heightFloor = mateCriteria.getHeigh_floor();
            heightUpper = mateCriteria.getHeigh_uuper();
            if (mateCriteria.getHeigh_floor() != 0)
                if (mateCriteria.getHeigh_floor() == mateCriteria.getHeigh_uuper())
                    mTvHeight.setText(mateCriteria.getHeigh_floor() + "cm");
                else
                    mTvHeight.setText(((mateCriteria.getHeigh_floor() == 1 && mateCriteria.getHeigh_uuper() == 230) ? unlimitedText : (mateCriteria.getHeigh_floor() + "-" + mateCriteria.getHeigh_uuper() + "cm")));
            // The assignment inside setText also seeds the names submitted on save, so an
            // untouched picker still saves the loaded values.
            mTvStatus.setText(maritalStatusName=mateCriteria.getMarital_status());
            mTvEducation.setText(educationName=mateCriteria.getEducation());
            mTvIncome.setText(incomeName=mateCriteria.getIncome());
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this, a later showCriteria call renders nothing until initData sets the field
        // again.
        mateCriteria = null;
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onCriteriaSaved() {
        finish();
    }

    /**
     * One handler serves every row. Each id opens its picker, and bt_save submits the current
     * fields rather than the text shown.
     */
    @OnClick({R.id.tv_age, R.id.tv_location, R.id.tv_education, R.id.tv_height, R.id.tv_status, R.id.bt_save, R.id.tv_income})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_age) {
            agePicker.show();
        } else if (v.getId() == R.id.tv_height) {
            heightPicker.show();
        } else if (v.getId() == R.id.tv_location) {
            // Set before show() so the result of this first opening is already displayed.
            locationTouched = true;
            locationPicker.show();
        } else if (v.getId() == R.id.tv_income) {
            incomePicker.show();
        } else if (v.getId() == R.id.tv_education) {
            educationPicker.show();
        } else if (v.getId() == R.id.tv_status) {
            statusPicker.show();
        } else if (v.getId() == R.id.bt_save) {
            // The argument order is upper before floor, for both age and height.
            mPresenter.submitCriteria(ageUpper,ageFloor,heightUpper,heightFloor,livePlace,liveCity,educationName,maritalStatusName,incomeName);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Each press dismisses only the first showing picker, checked in this order. The activity
        // handles back only when no picker is showing.
        if (agePicker != null && agePicker.isShowing()) {
            agePicker.dismiss();
        } else if (heightPicker != null && heightPicker.isShowing()) {
            heightPicker.dismiss();
        } else if (locationPicker != null && locationPicker.isShowing()) {
            locationPicker.dismiss();
        } else if (statusPicker != null && statusPicker.isShowing()) {
            statusPicker.dismiss();
        } else if (educationPicker != null && educationPicker.isShowing()) {
            educationPicker.dismiss();
        } else if (incomePicker != null && incomePicker.isShowing()) {
            incomePicker.dismiss();
        } else {
            super.onBackPressedSupport();
        }
    }

}
