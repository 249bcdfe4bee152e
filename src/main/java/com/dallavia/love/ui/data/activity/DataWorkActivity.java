/*
 * Drives a form for adding or editing one work-experience entry: start and end dates, company
 * name, company type, industry, duty, a description and certificate photos. When the intent
 * carries a "dataWork" parcelable, initData copies it into fields before the pickers are built, so
 * the pickers open on the saved values. Picker callbacks and the company-name watcher each set a
 * completion flag and call updateSaveButton, which enables saving once all six flags are true. On
 * save, the fields become multipart text parts and the photos are split into saved paths (sent as
 * JSON) and new files to upload, then handed to the presenter; refreshWork closes the screen.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.finalteam.galleryfinal.GalleryManager;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import com.bigkoo.pickerview.TimePickerView;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.WorkEntry;
import com.dallavia.love.ui.data.contract.LoveDataWorkContract;
import com.dallavia.love.ui.data.model.LoveDataWorkModel;
import com.dallavia.love.ui.data.presenter.LoveDataWorkPresenter;
import com.lib.business.helper.UploadHelper;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.PhotoAdapter;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.common.event.PhotoEvent;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryOptionsPicker;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.business.widgets.options.DateTimePicker;
import com.lib.core.utils.DateUtils;
import com.lib.core.utils.JsonUtils;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.AutoHeightGridView;
import com.lib.core.widgets.other.CustomEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataWorkActivity extends BaseActivity<LoveDataWorkPresenter, LoveDataWorkModel> implements LoveDataWorkContract.LoveDataWorkView {


    /**
     * Views bound by DataWorkActivity_ViewBinding; the two time views, industry, duty, company
     * type and save button also route clicks to onClick.
     */
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_base_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_base_duty)
    TextView mTvDuty;
    @BindView(R.id.gv_photo)
    AutoHeightGridView mGridView;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.et_company)
    CustomEditText mEtCompany;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.bt_save)
    Button mBtSave;

    private PhotoAdapter mPhotoAdapter;
    private CategoryPicker mCompanyTypePicker;
    private CategoryOptionsPicker mIndustryPicker, mDutyPicker;
    private DateTimePicker mStartTimePicker;
    private DateTimePicker mEndTimePicker;

    /**
     * mStartDate and mEndDate hold the dates picked on this screen and drive the order check; the
     * init dates come from an edited entry and only set the pickers' starting selection, never
     * these two.
     */
    private Date mStartDate, mEndDate, mInitStartDate, mInitEndDate;

    private ActionSheetDialog mPhotoDialog;
    /**
     * Checked when the certificate row is tapped; at this count the photo dialog is not opened.
     */
    private int mMaxPicCount = 3;
    /**
     * Empty for a new entry, the entry's id when editing; sent as group_id.
     */
    private String mGroupId = "";

    /**
     * Shared with PhotoAdapter and the gallery dialog, so it is changed in place
     * (clear/addAll/remove) followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<PicInfo> mPicInfos;
    private ArrayList<Category> mIndustryCategories = new ArrayList<>();
    private ArrayList<Category> mDutyCategories = new ArrayList<>();
    private Category mCompanyType;
    /**
     * Request values: the time texts use yyyy-MM-dd, and each id is the id of the deepest category
     * picked.
     */
    private String mStartTimeText = "";
    private String mEndTimeText = "";
    private String mCompanyName = "";
    private String mCompanyTypeId = "";
    private String mIndustryId = "";
    private String mDutyId = "";
    private String mReserved = "";
    private String mDescription = "";
    private String mSafety = "0";


    /**
     * Handles only the "base_company_type" key; any other key is ignored.
     */
    private CategoryPicker.OnCategorySelectListener mCompanyTypeListener = new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(String key, Category category) {
            switch (key) {
                case "base_company_type":
                    mCompanyType = category;
                    mTvCompanyType.setText(category.getName());
                    mCompanyTypeId = mCompanyType.getId();
                    mCompanyTypeSet = true;
                    updateSaveButton();
                    break;
                default:
            }
        }
    };

    /**
     * Shared by the industry and duty pickers, told apart by key. The label joins the first two
     * levels, "-" for industry and ">" for duty: picking [A, B] shows "A-B" and stores B's id,
     * picking [A] shows "A" and stores A's id. The list must be non-empty or get(0) throws.
     */
    private CategoryOptionsPicker.OnCategoriesChangedListener mOptionsListener = new CategoryOptionsPicker.OnCategoriesChangedListener() {
        @Override
        public void onCategoriesChanged(String key, List<Category> categories) {
            String categoryText;
            switch (key) {
                case "base_industry":
                    categoryText = categories.get(0).getName() + (categories.size() > 1 ? "-" + categories.get(1).getName() : "");
                    mIndustryCategories.clear();
                    mIndustryCategories.addAll(categories);
                    mTvIndustry.setText(categoryText);
                    mIndustryId = categories.get(categories.size() - 1).getId();
                    mIndustrySet = true;
                    updateSaveButton();
                    break;
                case "base_duty":
                    categoryText = categories.get(0).getName() + (categories.size() > 1 ? ">" + categories.get(1).getName() : "");
                    mDutyCategories.clear();
                    mDutyCategories.addAll(categories);
                    mTvDuty.setText(categoryText);
                    mDutyId = categories.get(categories.size() - 1).getId();
                    mDutySet = true;
                    updateSaveButton();
                    break;
            }
        }
    };

    /**
     * One flag per required field, ANDed by isInputComplete; they change only in the picker
     * callbacks and the company-name watcher.
     */
    boolean mStartTimeSet = false,
            mEndTimeSet = false,
            mCompanyNameSet = false,
            mCompanyTypeSet = false,
            mIndustrySet = false;
    private boolean mDutySet = false;

    /**
     * Both lists are rebuilt by splitPics right before each save.
     */
    private List<String> mExistingPicPaths = new ArrayList<>();
    private List<PicInfo> mNewPics = new ArrayList<>();

    /**
     * Tapping a photo removes it at that position and hides the grid once the last one is gone.
     */
    private PhotoAdapter.OnPhotoClickListener mPhotoDeleteListener = new PhotoAdapter.OnPhotoClickListener() {
        @Override
        public void onPhotoClick(int position) {
            mPicInfos.remove(position);
            mGridView.setVisibility(mPicInfos.size() > 0 ? View.VISIBLE : View.GONE);
            mPhotoAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here, unregistered in onPause and onDestroy, and re-registered in onResume
        // only when not already registered.
        EventBus.getDefault().register(this);
        initLoveHeaderTitle();
        // initPhotoAdapter must run before initGalleryDialog, which is handed mPicInfos and would
        // otherwise get null.
        initPhotoAdapter();
        initGalleryDialog();
        addCompanyNameWatcher();
    }

    /**
     * Keeps the name limited to the pattern by rolling back to mLastValidName. The rollback
     * setText re-enters afterTextChanged with valid text, so the flag is then recomputed: typing
     * "!" into an empty field restores "", which clears mCompanyNameSet.
     */
    private void addCompanyNameWatcher() {
        mEtCompany.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                if (!TextUtils.isEmpty(name)) {
                    mCompanyNameSet = true;
                    // only letters, digits and Chinese characters; otherwise fall back to the last valid text
                    if (!Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$").matcher(name).matches()) {
                        mEtCompany.getEditText().setText(mLastValidName);
                        mEtCompany.getEditText().setSelection(mLastValidName.length());
                    } else {
                        mLastValidName = name;
                    }
                } else {
                    mLastValidName = "";
                    mCompanyNameSet = false;
                }
                updateSaveButton();
            }
        });
    }

    /**
     * Last text that matched the name pattern; empty when the field is cleared.
     */
    private String mLastValidName = "";


    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getString(R.string.love_work_experience_add));
    }

    /**
     * Both pickers range from the epoch to now. A start is kept only if strictly before the chosen
     * end, an end only if strictly after the chosen start; picking the same day for both gives
     * compareTo 0 and shows a toast instead. The label and the request text use different formats.
     */
    private void initDatePickers() {
        mStartTimePicker = new DateTimePicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, new Date(0), new Date(), mInitStartDate, false, new DateTimePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String key, Date date) {
                if (mEndDate == null || mEndDate.compareTo(date) > 0) {
                    mStartDate = date;
                    mTvStartTime.setText(DateUtils.format(date, "yyyy年MM月dd日"));
                    mStartTimeText = DateUtils.format(date, "yyyy-MM-dd");
                    mStartTimeSet = true;
                    updateSaveButton();
                } else {
                    ToastUtils.show(mContext, getString(R.string.love_compare_time));
                }
            }
        });

        mEndTimePicker = new DateTimePicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, new Date(0), new Date(), mInitEndDate, false, new DateTimePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String key, Date date) {
                if (mStartDate == null || mStartDate.compareTo(date) < 0) {
                    mEndDate = date;
                    mTvEndTime.setText(DateUtils.format(date, "yyyy年MM月dd日"));
                    mEndTimeText = DateUtils.format(date, "yyyy-MM-dd");
                    mEndTimeSet = true;
                    updateSaveButton();
                } else {
                    ToastUtils.show(mContext, getString(R.string.love_compare_time));
                }
            }
        });
    }

    /**
     * Filling from the entry must come before initOptionPickers and initDatePickers, which read
     * mCompanyType, the category lists and the init dates as their starting selections.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getParcelableExtra("dataWork") != null) {
            mSimpleHeader.setCenterText(getResources().getString(R.string.love_work_experience_edit));
            WorkEntry dataWork = intent.getParcelableExtra("dataWork");
            fillFromEntry(dataWork);
        }
        initOptionPickers();
        initDatePickers();
    }

    /**
     * Save starts disabled until every completion flag is set.
     */
    private void initOptionPickers() {
        mBtSave.setEnabled(false);
        mCompanyTypePicker = new CategoryPicker(mContext, "base_company_type", mCompanyTypeListener, false, mCompanyType);
        mDutyPicker = new CategoryOptionsPicker(mContext, "base_duty", mOptionsListener, false, mDutyCategories);
        mIndustryPicker = new CategoryOptionsPicker(mContext, "base_industry", mOptionsListener, false, mIndustryCategories);
    }

    /**
     * Picks from the dialog replace the shown photos through updatePhotos.
     */
    private void initGalleryDialog() {
        mPhotoDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, 2, mPicInfos, 3, new OnHandlerPicInfoResultCallback() {
            @Override
            public void onHandlerSuccess(int reqCode, List<PicInfo> resultList) {
                updatePhotos(resultList);
            }
        });
    }

    private void initPhotoAdapter() {
        mPicInfos = new ArrayList<>();
        mPhotoAdapter = new PhotoAdapter(mContext, mPicInfos, mPhotoDeleteListener);
        mGridView.setAdapter(mPhotoAdapter);
    }

    /**
     * A null or empty result is ignored, so the current photos stay; otherwise the list is
     * replaced wholesale.
     */
    private void updatePhotos(List<PicInfo> picInfos) {
        if (picInfos == null || picInfos.size() <= 0) {
            return;
        }
        mGridView.setVisibility(View.VISIBLE);
        mPicInfos.clear();
        mPicInfos.addAll(picInfos);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * True only when all six required fields have been set in this screen.
     */
    private boolean isInputComplete() {
        return mIndustrySet && mCompanyNameSet && mCompanyTypeSet
                && mStartTimeSet
                && mDutySet
                && mEndTimeSet;
    }

    @Override
    @OnClick({R.id.tv_header_left, R.id.ll_certification, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_base_industry, R.id.tv_base_duty, R.id.tv_company_type, R.id.bt_save})
    public void onClick(View v) {
        // The base class sees every click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_left:
                finish();
                break;
            case R.id.bt_save:
                submitWork();
                break;
            case R.id.ll_certification:
                // Blocks adding once mPicInfos already holds mMaxPicCount photos.
                if (mPicInfos.size() >= mMaxPicCount) {
                    ToastUtils.show(mContext, getResources().getString(R.string.max_pic));
                } else {
                    hideSoftKeyboard();
                    mPhotoDialog.show();
                }
                break;
            case R.id.tv_company_type:
                hideSoftKeyboard();
                mCompanyTypePicker.show();
                break;
            case R.id.tv_base_industry:
                hideSoftKeyboard();
                mIndustryPicker.show();
                break;
            case R.id.tv_base_duty:
                mDutyPicker.show();
                break;
            case R.id.tv_start_time:
                hideSoftKeyboard();
                mStartTimePicker.show();
                break;
            case R.id.tv_end_time:
                hideSoftKeyboard();
                mEndTimePicker.show();
                break;
            default:
        }
    }

    /**
     * Enables save with the drawable selector when complete, otherwise disables it with a gray
     * background; setBackground exists only from API 16, hence the version check.
     */
    private void updateSaveButton() {
        if (isInputComplete()) {
            mBtSave.setEnabled(true);
            if (Build.VERSION.SDK_INT >= 16) {
                mBtSave.setBackground(getResources().getDrawable(R.drawable.selector_btn_6));
            }
        } else {
            mBtSave.setEnabled(false);
            mBtSave.setBackground(getResources().getDrawable(R.color.GRAY_CCCCCC));
        }
    }

    /**
     * Delivered on the main thread. For key 4 the photos are replaced by the event's pictures and
     * the grid is shown or hidden to match; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PhotoEvent photoEvent) {
        switch (photoEvent.getKey()) {
            case 4:
                mPicInfos.clear();
                mPicInfos.addAll(photoEvent.getPictures());
                mPhotoAdapter.notifyDataSetChanged();
                if (mPicInfos.isEmpty()) {
                    mGridView.setVisibility(View.GONE);
                } else {
                    mGridView.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause unregisters, so returning to the screen must register again; the check avoids
        // registering twice after initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setStatusBarDarkMode(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the shown texts in a fixed order and toasts only the first empty one, returning
     * false; returns true only when all checked fields have text.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
            ToastUtils.show(this, "请选择工作开始时间");
        } else if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
            ToastUtils.show(this, "请选择工作结束时间");
        } else if (TextUtils.isEmpty(mEtCompany.getContentText())) {
            ToastUtils.show(this, "请输入公司名称");
        } else if (TextUtils.isEmpty(mTvCompanyType.getText().toString().trim())) {
            ToastUtils.show(this, "请选择公司性质");
        } else if (TextUtils.isEmpty(mTvDuty.getText().toString().trim())) {
            ToastUtils.show(this, "请选择公司行业");
        } else {
            valid = true;
        }
        return valid;
    }

    private void submitWork() {
        if (validateInput()) {
            // Description and company name are read at save time, not tracked while typing.
            mDescription = mEtDesc.getText().toString().trim();
            mCompanyName = mEtCompany.getContentText();
            // Must run before building params, since work_change_pic serializes mExistingPicPaths.
            splitPics();
            Map<String, RequestBody> params = new HashMap<>();
            // Each field goes as a text part with a null media type.
            params.put("base_work_starttime", RequestBody.create(null, mStartTimeText));
            params.put("base_work_endtime", RequestBody.create(null, mEndTimeText));
            params.put("base_corporate_name", RequestBody.create(null, mCompanyName));
            params.put("base_company_type", RequestBody.create(null, mCompanyTypeId));
            params.put("base_industry", RequestBody.create(null, mIndustryId));
            params.put("base_duty", RequestBody.create(null, mDutyId));
            params.put("base_description", RequestBody.create(null, mDescription));
            params.put("base_safety", RequestBody.create(null, mSafety));
            params.put("group_id", RequestBody.create(null, mGroupId));
            params.put("work_change_pic", RequestBody.create(null, JsonUtils.toJson2(mExistingPicPaths)));
            List<MultipartBody.Part> pics = UploadHelper.createPartList("base_work_cert", mNewPics);
            mPresenter.saveWork(params, pics);
        }
    }

    // pictures of type 1 come from the saved entry and are sent by path; the others are uploaded
    private void splitPics() {
        // Cleared first so repeated save attempts don't carry paths or files from an earlier try.
        mNewPics.clear();
        mExistingPicPaths.clear();
        for (PicInfo picInfo : mPicInfos) {
            if (picInfo.getType() == 1) {
                mExistingPicPaths.add(picInfo.getFullPath());
            } else {
                mNewPics.add(picInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies an entry into the form. Saved photos are marked type 1 so splitPics sends them back
     * by path rather than re-uploading. The date, type, industry and duty flags and ids are not
     * set here. base_work_cert must be non-null, and mPicInfos must already exist since
     * updatePhotos writes into it.
     */
    public void fillFromEntry(WorkEntry dataWork) {
        mGroupId = dataWork.id;
        mInitStartDate = DateUtils.parse(dataWork.base_work_starttime, "yyyy-MM-dd");
        mInitEndDate = DateUtils.parse(dataWork.base_work_endtime, "yyyy-MM-dd");
        mEtCompany.setText(StringUtils.nullToEmpty(dataWork.base_corporate_name));
        mCompanyType = dataWork.base_company_type;
        mIndustryCategories.add(dataWork.base_industry);
        mDutyCategories.add(dataWork.base_duty);
        mEtDesc.setText(StringUtils.nullToEmpty(dataWork.base_description));


        ArrayList<PicInfo> picInfos = new ArrayList<>();
        for (int i = 0; i < dataWork.base_work_cert.size(); i++) {
            PicInfo picInfo = new PicInfo();
            picInfo.setFullPath(dataWork.base_work_cert.get(i));
            picInfo.setId("1");
            picInfo.setType(1);
            picInfos.add(picInfo);
        }
        updatePhotos(picInfos);
    }

    @Override
    public void refreshWork() {
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Back closes the first open picker in this order; only when none is showing does it fall
     * through to the default back handling.
     */
    @Override
    public void onBackPressedSupport() {
        if (mCompanyTypePicker != null && mCompanyTypePicker.isShowing()) {
            mCompanyTypePicker.dismiss();
        } else if (mIndustryPicker != null && mIndustryPicker.isPickerShowing()) {
            mIndustryPicker.dismiss();
        } else if (mDutyPicker != null && mDutyPicker.isPickerShowing()) {
            mDutyPicker.dismiss();
        } else if (mStartTimePicker != null && mStartTimePicker.isShowing()) {
            mStartTimePicker.dismiss();
        } else if (mEndTimePicker != null && mEndTimePicker.isShowing()) {
            mEndTimePicker.dismiss();
        } else {
            super.onBackPressedSupport();
        }
    }
}
