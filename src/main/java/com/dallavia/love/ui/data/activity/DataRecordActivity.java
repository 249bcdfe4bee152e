/*
 * Collects twelve profile categories for a love record through picker dialogs and sends their ids
 * through the presenter. initData hands any archive parcelable from the intent to the presenter,
 * and the showArchives view callback stores the loaded values in fields. createPickers then builds
 * one picker per category, reading those fields as initial values, so anything stored after it
 * runs never reaches a picker. Tapping a text row opens its picker, and the two listeners write
 * each choice into a text view, a Category or list field, and an id string. submit packs those ids
 * into request bodies keyed by the picker tags. Back presses close an open picker before leaving
 * the screen.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.ArchivesInfo;
import com.dallavia.love.ui.data.contract.LoveRecordDateContract;
import com.dallavia.love.ui.data.model.DataRecordInfoModel;
import com.dallavia.love.ui.data.presenter.LoveRecordDatePresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryOptionsPicker;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc : 恋爱记录的基本信息记录
 */

public class DataRecordActivity extends BaseActivity<LoveRecordDatePresenter, DataRecordInfoModel> implements LoveRecordDateContract.LoveRecordDateView {

    @BindView(R.id.tv_hometown)
    TextView mTvHometown;

    @BindView(R.id.tv_permanent)
    TextView mTvPermanent;

    @BindView(R.id.tv_nation)
    TextView mTvNation;

    @BindView(R.id.tv_zodiac)
    TextView mTvZodiac;

    @BindView(R.id.tv_constellation)
    TextView mTvConstellation;

    @BindView(R.id.tv_blood_type)
    TextView mTvBloodType;

    @BindView(R.id.tv_religion)
    TextView mTvReligion;

    @BindView(R.id.tv_drinking)
    TextView mTvDrinking;

    @BindView(R.id.tv_smoking)
    TextView mTvSmoking;

    @BindView(R.id.tv_live)
    TextView mTvLive;

    @BindView(R.id.tv_work_status)
    TextView mTvWorkStatus;

    @BindView(R.id.tv_weight)
    TextView mTvWeight;

    /**
     * Hometown and residence use multi-level pickers that report a list of levels; every other
     * category uses a single-choice picker.
     */
    private CategoryOptionsPicker hometownPicker, residencePicker;
    private CategoryPicker nationPicker, zodiacPicker, constellationPicker, bloodTypePicker, beliefPicker,
            drinkPicker, smokePicker, lifeCyclePicker, workStatusPicker, weightPicker;

    /**
     * These list objects are created once and never reassigned, so the instances given to the
     * place pickers are the ones showArchives appends to and placeListener refills.
     */
    private List<Category> hometownItems = new ArrayList<>();
    private List<Category> residenceItems = new ArrayList<>();

    /**
     * Current choice for each single-level category; createPickers reads these as initial values
     * and categoryListener overwrites them.
     */
    private Category nation, zodiac, constellation, bloodType, belief, drink, smoke, lifeCycle, workStatus, weight;
    /**
     * Kept as received from the intent; only initData reads it.
     */
    private ArchivesInfo archivesInfo;

    /**
     * Ids sent by submit. They start empty and are assigned only in the two listeners, which each
     * picker also calls with the value showArchives loaded for it, so an unchanged category is sent
     * with its loaded id.
     */
    private String hometownId = "";
    private String residenceId = "";
    private String nationId = "";
    private String zodiacId = "";
    private String constellationId = "";
    private String bloodTypeId = "";
    private String weightId = "";
    private String beliefId = "";
    private String drinkId = "";
    private String smokeId = "";
    private String lifeCycleId = "";
    private String workStatusId = "";

    /**
     * Handles both place pickers, telling them apart by tag; any other tag is ignored.
     */
    private CategoryOptionsPicker.OnCategoriesChangedListener placeListener = new CategoryOptionsPicker.OnCategoriesChangedListener() {
        @Override
        public void onCategoriesChanged(String tag, List<Category> items) {
            switch (tag) {
                case "base_place":
                    // The label joins at most the first two levels, while the id comes from the
                    // deepest level. Example: levels [P, C, D] show "P-C" and send D's id; a
                    // single level [P] shows "P" and sends P's id. An empty list makes
                    // items.get(0) throw.
                    String hometown = items.get(0).getName();
                    hometown += (items.size() > 1 ? "-" + items.get(1).getName() : "");
                    hometownItems.clear();
                    hometownItems.addAll(items);
                    mTvHometown.setText(hometown);
                    hometownId = items.get(items.size() - 1).getId();
                    break;
                case "base_residence":
                    String living = items.get(0).getName();
                    living += (items.size() > 1 ? "-" + items.get(1).getName() : "");
                    residenceItems.clear();
                    residenceItems.addAll(items);
                    mTvPermanent.setText(living);
                    residenceId = items.get(items.size() - 1).getId();
                    break;
            }

        }
    };

    /**
     * Handles all ten single-level pickers by tag; tags with no case are ignored, leaving fields,
     * ids and text unchanged.
     */
    private CategoryPicker.OnCategorySelectListener categoryListener = new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(String tag, Category item) {
            switch (tag) {
                case "base_nation":
                    nation = item;
                    mTvNation.setText(item.getName());
                    nationId = nation.getId();
                    break;
                case "base_constellation":
                    constellation = item;
                    mTvConstellation.setText(item.getName());
                    constellationId = constellation.getId();
                    break;
                case "base_blood_type":
                    bloodType = item;
                    mTvBloodType.setText(item.getName());
                    bloodTypeId = bloodType.getId();
                    break;
                case "base_belief":
                    belief = item;
                    mTvReligion.setText(item.getName());
                    beliefId = belief.getId();
                    break;
                case "base_if_drink":
                    drink = item;
                    mTvDrinking.setText(item.getName());
                    drinkId = drink.getId();
                    break;
                case "base_if_smoke":
                    smoke = item;
                    mTvSmoking.setText(item.getName());
                    smokeId = smoke.getId();
                    break;
                case "base_life_cycle":
                    lifeCycle = item;
                    mTvLive.setText(item.getName());
                    lifeCycleId = lifeCycle.getId();
                    break;
                case "base_zodiac":
                    zodiac = item;
                    mTvZodiac.setText(item.getName());
                    zodiacId = zodiac.getId();
                    break;
                case "base_work_status":
                    workStatus = item;
                    mTvWorkStatus.setText(item.getName());
                    workStatusId = workStatus.getId();
                    break;
                case "base_health_weight":
                    weight = item;
                    mTvWeight.setText(item.getName());
                    weightId = weight.getId();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getString(R.string.love_record_data_titel));
    }

    /**
     * Each tag must match a case in the listeners and a key in submit, or a choice would be
     * neither shown nor sent. Pickers are built only here, so later changes to the seed fields do
     * not reach them.
     */
    private void createPickers() {
        hometownPicker = new CategoryOptionsPicker(mContext, "base_place", placeListener, hometownItems);
        residencePicker = new CategoryOptionsPicker(mContext, "base_residence", placeListener, residenceItems);
        nationPicker = new CategoryPicker(mContext, "base_nation", categoryListener, nation);
        zodiacPicker = new CategoryPicker(mContext, "base_zodiac", categoryListener, zodiac);
        weightPicker = new CategoryPicker(mContext, "base_health_weight", categoryListener, weight);
        constellationPicker = new CategoryPicker(mContext, "base_constellation", categoryListener, constellation);
        bloodTypePicker = new CategoryPicker(mContext, "base_blood_type", categoryListener, bloodType);
        beliefPicker = new CategoryPicker(mContext, "base_belief", categoryListener, belief);
        drinkPicker = new CategoryPicker(mContext, "base_if_drink", categoryListener, drink);
        smokePicker = new CategoryPicker(mContext, "base_if_smoke", categoryListener, smoke);
        lifeCyclePicker = new CategoryPicker(mContext, "base_life_cycle", categoryListener, lifeCycle);
        workStatusPicker = new CategoryPicker(mContext, "base_work_status", categoryListener, workStatus);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra is checked for null before it is used, so a launch without an archive leaves
        // every seed empty and every id "".
        if (intent != null && null != intent.getParcelableExtra("archivesData")) {
            archivesInfo = intent.getParcelableExtra("archivesData");
            mPresenter.showArchivesInfo(archivesInfo);
        }
        // Runs after the archive is handled so the pickers receive the loaded values as their
        // initial selection.
        createPickers();
    }

    @OnClick({R.id.bt_save, R.id.tv_hometown, R.id.tv_permanent, R.id.tv_nation, R.id.tv_zodiac,
            R.id.tv_constellation, R.id.tv_blood_type, R.id.tv_religion, R.id.tv_drinking, R.id.tv_smoking,
            R.id.tv_live, R.id.tv_work_status, R.id.tv_weight})
    @Override
    public void onClick(View view) {
        // The base handling runs first; this switch then either saves or opens exactly one picker
        // per tapped row.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_save:
                // 去保存信息
                submit();
                break;

            case R.id.tv_hometown:
                hometownPicker.show();
                break;

            case R.id.tv_permanent:
                residencePicker.show();
                break;

            case R.id.tv_nation:
                nationPicker.show();
                break;

            case R.id.tv_zodiac:
                zodiacPicker.show();
                break;

            case R.id.tv_constellation:
                constellationPicker.show();
                break;

            case R.id.tv_blood_type:
                bloodTypePicker.show();
                break;

            case R.id.tv_religion:
                beliefPicker.show();
                break;

            case R.id.tv_drinking:
                drinkPicker.show();
                break;

            case R.id.tv_smoking:
                smokePicker.show();
                break;

            case R.id.tv_live:
                lifeCyclePicker.show();
                break;

            case R.id.tv_work_status:
                workStatusPicker.show();
                break;

            case R.id.tv_weight:
                weightPicker.show();
                break;
        }
    }

    /**
     * 提交基本数据
     */
    private void submit() {
        // All twelve keys are always sent; a category never chosen or reported sends an empty
        // string.
        Map<String, RequestBody> map = new HashMap<>();
        // With a null media type OkHttp encodes the string as UTF-8 and sets no Content-Type for
        // the part.
        map.put("base_place", RequestBody.create(null, hometownId));
        map.put("base_residence", RequestBody.create(null, residenceId));
        map.put("base_nation", RequestBody.create(null, nationId));
        map.put("base_zodiac", RequestBody.create(null, zodiacId));
        map.put("base_constellation", RequestBody.create(null, constellationId));
        map.put("base_blood_type", RequestBody.create(null, bloodTypeId));
        map.put("base_health_weight", RequestBody.create(null, weightId));
        map.put("base_belief", RequestBody.create(null, beliefId));
        map.put("base_if_drink", RequestBody.create(null, drinkId));
        map.put("base_if_smoke", RequestBody.create(null, smokeId));
        map.put("base_life_cycle", RequestBody.create(null, lifeCycleId));
        map.put("base_work_status", RequestBody.create(null, workStatusId));

        // Loading state, errors and completion come back through showProgress, showError and
        // onRecordCleared.
        mPresenter.submitRecord(map);
    }

    /**
     * Stores the loaded values only. The ids and text views are filled when createPickers hands
     * these values to the pickers, which report them to the listeners.
     */
    @Override
    public void showArchives(ArchivesInfo info) {
        // 刚进入界面时需要传入的默认数据
        weight = info.getBase_health_weight();
        // The place paths are appended, not replacing earlier contents, so a second call would add
        // the levels again; a null list makes addAll throw.
        hometownItems.addAll(info.getBase_place());
        residenceItems.addAll(info.getBase_residence());
        nation = info.getBase_nation();
        zodiac = info.getBase_zodiac();
        constellation = info.getBase_constellation();
        bloodType = info.getBase_blood_type();
        belief = info.getBase_belief();
        drink = info.getBase_if_drink();
        smoke = info.getBase_if_smoke();
        lifeCycle = info.getBase_life_cycle();
        workStatus = info.getBase_work_status();
    }

    @Override
    public void onRecordCleared() {
        // Closes the screen once the presenter reports this callback.
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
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
    public void onBackPressedSupport() {
        // Each press closes only the first open picker in this fixed order; the screen is left
        // only when none is showing. The null checks cover a back press before createPickers has
        // run.
        if (hometownPicker != null && hometownPicker.isPickerShowing()) {
            // The place pickers use isPickerShowing and release, while the single-level pickers
            // use isShowing and dismiss.
            hometownPicker.release();
        } else if (residencePicker != null && residencePicker.isPickerShowing()) {
            residencePicker.release();
        } else if (nationPicker != null && nationPicker.isShowing()) {
            nationPicker.dismiss();
        } else if (zodiacPicker != null && zodiacPicker.isShowing()) {
            zodiacPicker.dismiss();
        } else if (weightPicker != null && weightPicker.isShowing()) {
            weightPicker.dismiss();
        } else if (constellationPicker != null && constellationPicker.isShowing()) {
            constellationPicker.dismiss();
        } else if (bloodTypePicker != null && bloodTypePicker.isShowing()) {
            bloodTypePicker.dismiss();
        } else if (beliefPicker != null && beliefPicker.isShowing()) {
            beliefPicker.dismiss();
        } else if (drinkPicker != null && drinkPicker.isShowing()) {
            drinkPicker.dismiss();
        } else if (smokePicker != null && smokePicker.isShowing()) {
            smokePicker.dismiss();
        } else if (lifeCyclePicker != null && lifeCyclePicker.isShowing()) {
            lifeCyclePicker.dismiss();
        } else if (workStatusPicker != null && workStatusPicker.isShowing()) {
            workStatusPicker.dismiss();
        } else {
            super.onBackPressedSupport();
        }

    }
}
