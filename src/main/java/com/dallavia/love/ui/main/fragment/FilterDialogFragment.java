/*
 * Filter dialog that collects age and height ranges from two range seek bars, plus income,
 * education and marriage choices from three grids, and hands the result to a FilterListener as a
 * Filter. initUI builds the header and adapters, restores any saved seek-bar positions and asks
 * the presenter for the option lists, which come back through showFilterInfo. Income and education
 * each hold one selected type or null, while marriage holds a list of types. Clicks on the grids
 * toggle these values and push them to the adapters. Reset returns everything to empty, except
 * that marriage goes back to the defaults set through updateMarriageDefaults; confirm dismisses
 * the dialog and submits.
 */
package com.dallavia.love.ui.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.FilterEntry;
import com.dallavia.love.data.entity.FilterInfo;
import com.dallavia.love.data.entity.SeekBarInfo;
import com.dallavia.love.ui.main.adapter.PrimaryFilterAdapter;
import com.dallavia.love.ui.main.contract.FilterContract;
import com.dallavia.love.ui.main.model.FilterModel;
import com.dallavia.love.ui.main.presenter.FilterPresenter;
import com.lib.business.base.BaseDialogFragment;
import com.lib.core.widgets.other.AutoHeightGridView;
import com.lib.core.widgets.seekbar.PressureSeekBar;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogFragment extends BaseDialogFragment<FilterPresenter, FilterModel> implements FilterContract.FilterView {

    @BindView(R.id.psb_height)
    PressureSeekBar mPsbHeight;
    @BindView(R.id.psb_age)
    PressureSeekBar mPsbAge;
    @BindView(R.id.gd_income)
    AutoHeightGridView mGdIncome;
    @BindView(R.id.gd_education)
    AutoHeightGridView mGdEducation;
    @BindView(R.id.gd_marriage)
    AutoHeightGridView mGdMarriage;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.parent)
    RelativeLayout mParent;

    /**
     * Receives the submitted filter; it must be set through setListener before confirm is tapped,
     * because submitFilter calls it without a null check.
     */
    private FilterListener listener;

    private PrimaryFilterAdapter incomeAdapter;
    private PrimaryFilterAdapter educationAdapter;
    private PrimaryFilterAdapter marriageAdapter;

    /**
     * Current option lists. The grid click handlers index these by position, so they must be the
     * same lists the adapters show; they stay null until showFilterInfo delivers data.
     */
    private List<FilterEntry> incomeEntries;
    private List<FilterEntry> educationEntries;
    private List<FilterEntry> marriageEntries;

    /**
     * String bounds read from the seek bars at submit time and cleared by reset.
     */
    private String startAge;
    private String endAge;
    private String startHeight;
    private String endHeight;
    /**
     * Selected income and education types; null means nothing is selected in that grid.
     */
    private String incomeType;
    private String educationType;

    /**
     * Seek-bar positions saved at submit and replayed by initData, so reopening this same instance
     * shows the last submitted ranges; null leaves the bar where it is.
     */
    private SeekBarInfo ageInfo;
    private SeekBarInfo heightInfo;

    /**
     * marriageSelected is the live multi-selection; marriageDefaults is what reset restores it to.
     */
    private List<String> marriageSelected = new ArrayList<>();
    private List<String> marriageDefaults = new ArrayList<>();

    /**
     * True until the first updateMarriageDefaults call, which is the only call that also seeds the
     * live selection.
     */
    private boolean firstLoad = true;

    public static FilterDialogFragment newInstance() {
        return new FilterDialogFragment();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_love_primary_filter;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Adapters must exist before initData triggers the presenter load, because showFilterInfo
        // calls updateData on them.
        initHeader();
        initAdapters();
        initData();
        bindListeners();
    }

    private void initHeader() {
        mSimpleHeader.setCenterText(getResources().getString(R.string.app_filter_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray, null, v -> closeDialog(v));
        mSimpleHeader.setBackgroundGradient(R.drawable.shape_gradient_titlebar);
        mSimpleHeader.apply();
    }

    private void closeDialog(View view) {
        dismiss();

    }

    private void initAdapters() {
        // On first show the entry lists are still null here; the real data arrives later through
        // showFilterInfo.
        incomeAdapter = new PrimaryFilterAdapter(mContext, incomeEntries, incomeType);
        educationAdapter = new PrimaryFilterAdapter(mContext, educationEntries, educationType);
        marriageAdapter = new PrimaryFilterAdapter(mContext, marriageEntries, marriageSelected);

        mGdIncome.setAdapter(incomeAdapter);
        mGdEducation.setAdapter(educationAdapter);
        mGdMarriage.setAdapter(marriageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // These are end labels only; thumb positions come from the saved SeekBarInfo.
        mPsbHeight.setRangeLabels("120", "226");
        mPsbAge.setRangeLabels("16", "99");
        // Each SeekBarInfo carries the value and sub-offset of both thumbs as captured in
        // submitFilter, so the thumbs land where they were left.
        if (ageInfo != null) {
            mPsbAge.moveMinThumb(ageInfo.getMinValue(), ageInfo.getMinOffset());
            mPsbAge.moveMaxThumb(ageInfo.getMaxValue(), ageInfo.getMaxOffset());
        }

        if (heightInfo != null) {
            mPsbHeight.moveMinThumb(heightInfo.getMinValue(), heightInfo.getMinOffset());
            mPsbHeight.moveMaxThumb(heightInfo.getMaxValue(), heightInfo.getMaxOffset());
        }
        // A transparent selector hides the grid's own press highlight, so only the adapter's
        // selected state is visible.
        mGdIncome.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGdEducation.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGdMarriage.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The result comes back through showFilterInfo.
        mPresenter.loadFilterInfo();
    }

    private void bindListeners() {
        // The parent layout also routes to onClick, where it matches neither case and only reaches
        // super.onClick.
        mParent.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);

        mGdIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterEntry entry = incomeEntries.get(position);
                // Single choice with toggle: tapping the selected type clears it to null, and
                // tapping any other type replaces it. For example, with "2" selected, tapping "2"
                // gives null and tapping "3" gives "3".
                if (!TextUtils.isEmpty(incomeType) && incomeType.equals(entry.getType())) {
                    incomeType = null;
                } else {
                    incomeType = entry.getType();
                }
                incomeAdapter.updateFilter(incomeType);
            }
        });
        mGdEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterEntry entry = educationEntries.get(position);
                if (!TextUtils.isEmpty(educationType) && educationType.equals(entry.getType())) {
                    educationType = null;
                } else {
                    educationType = entry.getType();
                }
                educationAdapter.updateFilter(educationType);
            }
        });
        mGdMarriage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterEntry entry = marriageEntries.get(position);
                // Multi choice: each tap adds the type if it is absent or removes it if present,
                // so the list keeps tap order.
                if (marriageSelected.contains(entry.getType())) {
                    marriageSelected.remove(entry.getType());
                } else {
                    marriageSelected.add(entry.getType());
                }
                marriageAdapter.updateFilter(marriageSelected);
            }
        });

    }

    /**
     * 更新婚姻状况默认选中
     */
    public void updateMarriageDefaults(List<String> list) {
        // The first call makes both the defaults and the live selection take the list. Later calls
        // replace only the defaults, compared by toString, and leave the current selection alone.
        // For example, a first call with ["1"] selects "1"; a later call with ["2"] changes the
        // defaults, but the grid still shows "1" until reset.
        if (firstLoad) {
            marriageDefaults.clear();
            marriageDefaults.addAll(list);
            marriageSelected.addAll(list);
        } else {
            if (!marriageDefaults.toString().equals(list.toString())) {
                marriageDefaults.clear();
                marriageDefaults.addAll(list);
            }
        }
        firstLoad = false;
    }

    @Override
    public void showFilterInfo(FilterInfo info) {
        // A null info leaves the previous lists and adapters unchanged.
        if (info != null) {
            // The entry fields are replaced as well, so click positions map onto the new data.
            incomeEntries = info.getInCome();
            marriageEntries = info.getMarriage();
            educationEntries = info.getEducation();
            incomeAdapter.updateData(incomeEntries);
            educationAdapter.updateData(educationEntries);
            marriageAdapter.updateData(marriageEntries);
            // The selection is reapplied after the data change, so defaults seeded before the load
            // show as selected.
            marriageAdapter.updateFilter(marriageSelected);

        }
    }

    @Override
    @OnClick({R.id.btn_reset, R.id.btn_confirm})
    public void onClick(View v) {
        // super.onClick runs first for every click, including those handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_confirm:
                // The dialog closes before submitFilter reads the seek bars.
                dismiss();
                submitFilter();
                break;
        }

    }

    /**
     * 清空操作
     */
    private void resetFilters() {
        // The saved SeekBarInfo values are cleared too, so reopening the dialog does not replay
        // the old thumb positions.
        mPsbAge.reset();
        mPsbHeight.reset();
        endAge = null;
        startAge = null;
        endHeight = null;
        startHeight = null;
        educationType = null;
        incomeType = null;
        heightInfo = null;
        ageInfo = null;
        // Marriage goes back to the defaults, not to an empty selection.
        restoreMarriageDefaults();
        incomeAdapter.updateFilter(incomeType);
        educationAdapter.updateFilter(educationType);


    }

    /**
     * 提交筛选操作
     */
    private void submitFilter() {
        Filter filter = new Filter();
        // The bounds come from the bars' thumb strings at submit time, not from the earlier field
        // values.
        endAge = mPsbAge.getMaxThumb();
        startAge = mPsbAge.getMinThumb();
        endHeight = mPsbHeight.getMaxThumb();
        startHeight = mPsbHeight.getMinThumb();

        filter.startAge = startAge;
        filter.endAge = endAge;
        filter.startHeight = startHeight;
        filter.endHeight = endHeight;
        filter.income = incomeType;
        filter.education = educationType;

        // When the min value is 0 and the max value is 100, the saved info becomes null and
        // initData skips this bar next time. Otherwise the values and sub-offsets are kept for
        // replay.
        if (mPsbAge.getMinValue() == 0 && 100 == mPsbAge.getMaxValue()) {
            ageInfo = null;
        } else {
            ageInfo = new SeekBarInfo(mPsbAge.getMinValue(), mPsbAge.getMaxValue(), mPsbAge.getMinSubOffset(), mPsbAge.getMaxSubOffset());

        }

        if (mPsbHeight.getMinValue() == 0 && 100 == mPsbHeight.getMaxValue()) {
            heightInfo = null;
        } else {
            heightInfo = new SeekBarInfo(mPsbHeight.getMinValue(), mPsbHeight.getMaxValue(), mPsbHeight.getMinSubOffset(), mPsbHeight.getMaxSubOffset());
        }

        // An empty selection is sent as a one-element array holding an empty string, not as an
        // empty array.
        if (marriageSelected == null || marriageSelected.isEmpty()) {
            filter.marriage = new String[]{""};
        } else {
            filter.marriage = marriageSelected.toArray(new String[marriageSelected.size()]);
        }

        listener.onFilterSubmitted(filter);
    }

    /**
     * 恢复到默认的婚姻状态
     */
    private void restoreMarriageDefaults() {
        // Clearing and refilling keeps marriageSelected the same list object that was given to the
        // adapter's constructor.
        marriageSelected.clear();
        if (marriageDefaults != null) {
            for (int i = 0; i < marriageDefaults.size(); i++) {
                marriageSelected.add(marriageDefaults.get(i));
            }
        }
        marriageAdapter.updateFilter(marriageSelected);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Callback that receives the Filter built on confirm.
     */
    public interface FilterListener {
        void onFilterSubmitted(Filter filter);
    }
}
