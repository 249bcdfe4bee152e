/*
 * Builds a form for adding or editing one education record: start and end dates, an education
 * level, then either a city plus a typed school name or a picked school plus major, a note and up
 * to three certificate pictures. initData fills the form from an optional "dataEdu" StudyEntry,
 * then builds the pickers. Their callbacks store ids and display text and set a per-field flag;
 * each calls updateSaveButton, which enables saving only when isFormValid finds every flag needed
 * for the current typeEdu. On save, checkInput checks the visible text again, splitPics separates
 * server pictures from local files, and submit hands a multipart map to the presenter.
 */
package com.dallavia.love.ui.data.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.finalteam.galleryfinal.GalleryManager;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import com.bigkoo.pickerview.TimePickerView;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.StudyEntry;
import com.dallavia.love.ui.data.contract.LoveDataStudyContract;
import com.dallavia.love.ui.data.model.LoveDataStudyModel;
import com.dallavia.love.ui.data.presenter.LoveDataStudyPresenter;
import com.lib.business.helper.UploadHelper;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.PhotoAdapter;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.common.event.PhotoEvent;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryOptionsPicker;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.business.widgets.options.DateTimePicker;
import com.lib.business.widgets.options.ThreeLevelCategoryPicker;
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

/**
 * Implements the view side of LoveDataStudyContract; mPresenter, mContext and mSimpleHeader used
 * below are not declared here and come from BaseActivity.
 */
public class DataStudyActivity extends BaseActivity<LoveDataStudyPresenter, LoveDataStudyModel> implements LoveDataStudyContract.LoveDataStudyView{
    @BindView(R.id.gv_photo)
    AutoHeightGridView mGridView;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.ll_skill)
    LinearLayout mLlSkill;
    @BindView(R.id.ll_school_et)
    LinearLayout mLlSchoolEt;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.et_school)
    CustomEditText mEtSchool;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.bt_save)
    Button mBtSave;

    /**
     * Currently chosen education level; in edit mode it is preset from the entry and passed to
     * educationPicker as its initial selection.
     */
    private Category education;

    /**
     * Parsed from the entry in fillFromEntry and used only as the time pickers' initial dates;
     * they stay null for a new record.
     */
    private Date initStartDate; //初始化开始时间
    private Date initEndDate; //初始化结束时间

    /**
     * startTime and endDate hold only confirmed picks, and each picker's callback compares against
     * the other one to keep start strictly before end.
     */
    private Date startTime;
    private DateTimePicker startTimePicker;
    private Date endDate;
    private DateTimePicker endTimePicker;
    /**
     * Each flag records that one field has a value; isFormValid combines them, so setting a
     * field's text without its flag leaves saving disabled.
     */
    boolean startTimeSet = false;
    boolean endTimeSet = false;
    boolean schoolSet = false;
    boolean educationSet = false;
    boolean citySet=false;
    boolean skillSet=false;
    private CategoryPicker educationPicker;
    private CategoryOptionsPicker cityPicker;//城市列表
    private CategoryOptionsPicker majorPicker;//专业列表
    private ThreeLevelCategoryPicker schoolPicker;//学校列表
    /**
     * Each list is both the initial selection handed to its picker at construction and the latest
     * chosen path; callbacks clear and refill it in place rather than reassigning it.
     */
    private ArrayList<Category> schoolCategories = new ArrayList<>();
    private ArrayList<Category> cityCategories = new ArrayList<>();
    private ArrayList<Category> majorCategories = new ArrayList<>();

    /**
     * Values sent by submit; the two time strings use yyyy-MM-dd, and every value stays empty
     * until its field is filled.
     */
    private String startTimeText = "";
    private String endTimeText = "";
    private String educationId = "";
    private String cityId = "";
    private String schoolId = "";
    private String majorId = "";
    private String remarks = "";
    /**
     * Never reassigned, so base_safety is always sent as "0".
     */
    private String safetyCode = "0";
    private String typeEdu = "-1";//学历 -1 默认 ;0:特殊学历(小学至高中),1:非特殊学历
    //证书图片
    private int maxPicCount = 3;
    /**
     * 图片选择
     */
    private PhotoAdapter photoAdapter;
    private ActionSheetDialog galleryDialog;
    /**
     * One list object shared by the photo adapter, the gallery dialog and the PhotoEvent handler;
     * it is only cleared and refilled, never replaced, so all three keep seeing the same pictures.
     */
    private ArrayList<PicInfo> picInfos;
    private boolean certSet = false;
    /**
     * Last typed school name that passed the character filter; the watcher restores it when new
     * input fails the filter.
     */
    private String schoolName = "";
    /**
     * Id of the record being edited, sent as group_id; empty for a new record.
     */
    private String groupId = "";
    /**
     * While true, the education listener keeps the city, school and major fields instead of
     * clearing them, so values loaded by fillFromEntry survive the first education selection.
     */
    private boolean initializing = true;//判斷是否在初始化數據
    /**
     * netPicPaths and localPics are rebuilt by splitPics before each submit.
     */
    private List<String> netPicPaths =new ArrayList<>();//已有的网络图片地址
    private List<PicInfo> localPics =new ArrayList<>();//需要上传的图片
    @Override
    public int getLayoutId() {
        return R.layout.activity_love_study;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The PhotoEvent subscription is registered here and again in onResume, and unregistered
        // in onPause and onDestroy.
        EventBus.getDefault().register(this);
        //标题
        initLoveHeaderTitle();
        //初始化图片控件
        initPhotoAdapter();
        //初始化拍照
        initGallery();
        //监听填写的学校
        initSchoolWatcher();
    }

    /**
     * The typed school name accepts only ASCII letters, digits and CJK ideographs in U+4E00 to
     * U+9FA5. Typing "AB1" is kept; adding "!" makes "AB1!" fail, so the text reverts to "AB1"
     * with the cursor at the end.
     */
    private void initSchoolWatcher() {
        mEtSchool.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                if(!TextUtils.isEmpty(editable)){
                    // For the primary-to-high-school group the typed name is the school itself, so
                    // any non-empty text counts as set; for other levels the flag belongs to the
                    // school picker.
                    if(typeEdu == "0"){
                        schoolSet = true;
                    }
                    String str = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
                    if (!Pattern.compile(str).matcher(editable).matches()) {
                        // setText runs this watcher again with the restored text; that text
                        // matches, or is empty, so the second pass stops without another revert.
                        mEtSchool.getEditText().setText(schoolName);
                        mEtSchool.getEditText().setSelection(schoolName.length());
                    }else {
                        schoolName = editable;
                    }
                }else{
                    // Clearing the field also clears schoolName, so a later invalid entry reverts
                    // to empty rather than to an old name.
                    schoolName = "";
                    if(typeEdu == "0"){
                        schoolSet = false;
                    }
                }
                updateSaveButton();
            }
        });
    }

    /**
     * 标题
     */
    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_titel_education_add));
    }
    @Override
    protected void initData() {
        // In edit mode the form is filled before the pickers are built, so education, the category
        // lists and the initial dates are already set when the pickers receive them.
        Intent intent = getIntent();
        StudyEntry dataEdu = intent.getParcelableExtra("dataEdu");
        if(intent != null && dataEdu != null){
            fillFromEntry(dataEdu);
        }
        //初始化各种选择控件
        initPickers();
        initTimePickers();
    }


    private void initTimePickers() {
        //开始时间控件(开始时间必须早于结束时间)
        startTimePicker = new DateTimePicker(mContext,TimePickerView.Type.YEAR_MONTH_DAY, new Date(0), new Date(), initStartDate, false, new DateTimePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String clickTag, Date date) {
                // The check runs only once an end date has been picked; dates loaded from an entry
                // are not compared here until the user picks them again.
                if(endDate != null && endDate.compareTo(date) <= 0){
                    ToastUtils.show(mContext,getString(R.string.love_compare_time));
                }else{
                    startTime = date;
                    // The label uses the localized year-month-day pattern, while the value sent to
                    // the server uses yyyy-MM-dd.
                    mTvStartTime.setText(DateUtils.format(date, "yyyy年MM月dd日"));
                    startTimeText = DateUtils.format(date, "yyyy-MM-dd");
                    startTimeSet = true;
                    updateSaveButton();
                }
            }
        });
        //结束时间控件(结束时间必须晚于开始时间)
        endTimePicker = new DateTimePicker(mContext,TimePickerView.Type.YEAR_MONTH_DAY, new Date(0), new Date(),initEndDate, false, new DateTimePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String clickTag, Date date) {
                if(startTime != null && startTime.compareTo(date)>=0){
                    ToastUtils.show(mContext,getString(R.string.love_compare_time));
                }else{
                    endDate = date;
                    mTvEndTime.setText(DateUtils.format(date, "yyyy年MM月dd日"));
                    endTimeText = DateUtils.format(date, "yyyy-MM-dd");
                    endTimeSet = true;
                    updateSaveButton();
                }
            }
        });
    }

    /**
     * 初始化数据选择
     */
    private void initPickers() {
        // Saving stays disabled until a picker or the school watcher reports a complete form
        // through updateSaveButton.
        mBtSave.setEnabled(false);
        // Built with the tag "base_education"; the shared listener acts only on that tag.
        educationPicker = new CategoryPicker(mContext, "base_education", educationSelectListener,false,education);
        //城市列表
        cityPicker = new CategoryOptionsPicker(mContext, "base_edu_city", new CategoryOptionsPicker.OnCategoriesChangedListener() {
            @Override
            public void onCategoriesChanged(String clickTag, List<Category> categoryList) {
                // Joins the first two levels: ["X","Y"] gives "X-Y", and ["X","X"] collapses to
                // "X". The name check reads the second entry, so the listener expects at least two
                // levels. cityId is always the deepest level's id.
                String cityName = categoryList.get(0).getName() + (categoryList.size() > 1 ? "-" + categoryList.get(1).getName() : "");
                if(categoryList.get(0).getName().equals(categoryList.get(1).getName())){
                    cityName = categoryList.get(0).getName();
                }
                cityCategories.clear();
                cityCategories.addAll(categoryList);
                mTvCity.setText(cityName);
                cityId = categoryList.get(categoryList.size() - 1).getId();
                citySet = true;
                updateSaveButton();
            }
        },false,cityCategories);
        //学校列表(三级)
        schoolPicker = new ThreeLevelCategoryPicker(mContext, "base_edu_school", new ThreeLevelCategoryPicker.OnCategoriesSelectListener() {
            @Override
            public void onCategoriesSelected(String clickTag, List<Category> selectCategories) {
                // This local schoolName shadows the typed-name field, which stays untouched.
                // ["X","Y","S"] gives "X-Y-S"; when the first two levels match, ["X","X","S"]
                // gives "X-S".
                String schoolName = selectCategories.get(0).getName() + (selectCategories.size() > 1 ? "-" + selectCategories.get(1).getName() : "") + (selectCategories.size() > 2 ? "-" + selectCategories.get(2).getName() : "");
                if(selectCategories.get(0).getName().equals(selectCategories.get(1).getName())){
                    schoolName = selectCategories.get(1).getName() + "-" + selectCategories.get(2).getName();
                }
                schoolCategories.clear();//先清除，后重新添加
                schoolCategories.addAll(selectCategories);
                mTvSchool.setText(schoolName);
                schoolSet = true;
                // The school id is needed unless the education is primary to high school (typeEdu
                // "0"), also when the school is picked before the education.
                if(typeEdu != "0"){
                    schoolId = selectCategories.get(selectCategories.size() - 1).getId();
                }

                updateSaveButton();
            }
        },false,schoolCategories);
        //初始化专业选择控件
        majorPicker = new CategoryOptionsPicker(mContext, "base_major", this::onMajorSelected,false,majorCategories);
    }

    /**
     * Used as a method reference by majorPicker. The label shows at most the first two levels,
     * while majorId takes the deepest selected level.
     */
    final void onMajorSelected(String clickTag, List<Category> categories) {
        majorCategories.clear();
        majorCategories.addAll(categories);
        String majorName = categories.get(0).getName() + (categories.size() > 1 ? "-" + categories.get(1).getName() : "");
        mTvSkill.setText(majorName);
        majorId = categories.get(categories.size()-1).getId();
        skillSet = true;
        updateSaveButton();
    }

    /**
     * 初始化相册
     */
    private void initGallery() {
        //导入证书
        galleryDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, 2, picInfos, 3, new OnHandlerPicInfoResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PicInfo> pics) {
                showPics(pics);
            }
        });
    }

    /*
    * 初始化图片适配器
    * */
    private void initPhotoAdapter() {
        // Must run before initGallery, which hands picInfos to the gallery dialog.
        picInfos = new ArrayList<>();
        photoAdapter = new PhotoAdapter(mContext, picInfos, photoRemoveListener);
        mGridView.setAdapter(photoAdapter);
    }

    /**
     * Replaces the list contents in place; a null or empty result is ignored, so the current
     * pictures and grid visibility stay as they are.
     */
    private void showPics(List<PicInfo> listPic) {
        if (listPic != null && listPic.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            picInfos.clear();
            picInfos.addAll(listPic);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private PhotoAdapter.OnPhotoClickListener photoRemoveListener = new PhotoAdapter.OnPhotoClickListener() {
        @Override
        public void onPhotoClick(int position) {
            // Removes the tapped picture and hides the grid once the last one is gone.
            picInfos.remove(position);
            mGridView.setVisibility(picInfos.size() > 0 ? View.VISIBLE : View.GONE);
            photoAdapter.notifyDataSetChanged();
        }
    };

    @Override
    @OnClick({R.id.tv_header_left,R.id.bt_save, R.id.ll_certification,R.id.tv_school,R.id.tv_city,R.id.tv_education,R.id.tv_skill,R.id.tv_start_time,R.id.tv_end_time})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_header_left:
                finish();
                break;
            case R.id.bt_save:
                submit();
                break;
            case R.id.ll_certification:
                // With maxPicCount pictures already shown the gallery is not opened; the keyboard
                // is hidden before the dialog appears so it does not cover the sheet.
                if(picInfos.size() >= maxPicCount){
                    ToastUtils.show(mContext,getResources().getString(R.string.max_pic));
                }else{
                    hideSoftKeyboard();
                    galleryDialog.show();
                }
                break;
            case R.id.tv_school:
                schoolPicker.show();
                break;
            case R.id.tv_city:
                cityPicker.show();
                break;
            case R.id.tv_education:
                educationPicker.show();
                break;
            case R.id.tv_skill:
                majorPicker.show();
                break;
            case R.id.tv_start_time:
                hideSoftKeyboard();
                startTimePicker.show();
                break;
            case R.id.tv_end_time:
                hideSoftKeyboard();
                endTimePicker.show();
                break;
        }
    }

    /**
     * Delivered on the main thread. Only events with key 4 are handled; they replace the whole
     * picture list, and grid visibility follows whether the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PhotoEvent event) {
        switch (event.getKey()) {
            case 4:
                picInfos.clear();
                picInfos.addAll(event.getPictures());
                photoAdapter.notifyDataSetChanged();
                if (picInfos.isEmpty()) {
                    mGridView.setVisibility(View.GONE);
                } else {
                    mGridView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void submit() {
        // checkInput returns true when a field is missing, and it has already shown a toast by
        // then.
        if (checkInput()) return;
        remarks = mEtNote.getText().toString().trim();//备注
        // Must run before the map is built, so both picture collections reflect the current
        // picInfos.
        splitPics();
        Map<String, RequestBody> requestMap = new HashMap<>();
        // Each field goes as a text part with no media type. edu_change_pic carries the kept
        // server URLs as JSON, and local pictures are uploaded as base_edu_cert file parts.
        requestMap.put("base_edu_starttime",RequestBody.create(null,startTimeText));
        requestMap.put("base_edu_endtime",RequestBody.create(null,endTimeText));
        requestMap.put("base_education",RequestBody.create(null,educationId));
        requestMap.put("base_edu_city",RequestBody.create(null,cityId));
        requestMap.put("base_edu_school",RequestBody.create(null,schoolId));
        requestMap.put("base_major",RequestBody.create(null,majorId));
        requestMap.put("base_remarks",RequestBody.create(null,remarks));
        requestMap.put("base_safety",RequestBody.create(null,safetyCode));
        requestMap.put("typeEdu",RequestBody.create(null,typeEdu));
        requestMap.put("group_id",RequestBody.create(null,groupId));
        requestMap.put("edu_change_pic",RequestBody.create(null, JsonUtils.toJson2(netPicPaths)));
        List<MultipartBody.Part> parts = UploadHelper.createPartList("base_edu_cert", localPics);
        mPresenter.saveStudy(requestMap, parts);
    }
    /**
     * Checks the visible labels rather than the flags and stops at the first missing field. For
     * typeEdu "0" it also copies the typed school name into schoolId, so base_edu_school carries
     * the name itself.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
            ToastUtils.show(this, "请选择教育开始时间");
            return true;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
            ToastUtils.show(this, "请选择教育结束时间");
            return true;
        }
        if (TextUtils.isEmpty(mTvEducation.getText().toString().trim())) {
            ToastUtils.show(this, "请选择学历");
            return true;
        }
        // Other typeEdu values, including the default "-1", need a picked school and major instead
        // of a city and typed name.
        if(typeEdu == "0"){
            if (TextUtils.isEmpty(mTvCity.getText().toString().trim())) {
                ToastUtils.show(this, "请选择城市");
                return true;
            }
            String schoolName = mEtSchool.getContentText();
            if(TextUtils.isEmpty(schoolName)){
                ToastUtils.show(this, "请输入学校");
                return true;
            }else{
                schoolId = schoolName;
            }
        }else{
            if (TextUtils.isEmpty(mTvSchool.getText().toString().trim())) {
                ToastUtils.show(this, "请选择学校");
                return true;
            }
            if (TextUtils.isEmpty(mTvSkill.getText().toString().trim())) {
                ToastUtils.show(this, "请选择专业");
                return true;
            }
        }
        return false;
    }
    /**
     * Type 1 marks pictures that came from the server in fillFromEntry; those are sent as paths
     * and the rest are uploaded. Both lists are cleared first so repeated saves do not add
     * duplicates.
     */
    private void splitPics(){
        localPics.clear();
        netPicPaths.clear();
        for (PicInfo picInfo:picInfos) {
            PicInfo newPicInfo = picInfo;
            if(picInfo.getType() == 1){
                netPicPaths.add(picInfo.getFullPath());
            }else{
                localPics.add(newPicInfo);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check avoids registering a second time after initView has already
        // registered on first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setStatusBarDarkMode(this,false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 改变保存按钮颜色
     */
    private void updateSaveButton(){
        if(isFormValid()){
            //改变保存按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                mBtSave.setBackground(getResources().getDrawable(R.drawable.selector_btn_6));
            }
            mBtSave.setEnabled(true);
        }else{
            mBtSave.setEnabled(false);
            mBtSave.setBackgroundColor(getResources().getColor(R.color.GRAY_CCCCCC));
        }
    }

    //从来源页面中初始化数据
    public  void fillFromEntry(StudyEntry dataEdu){
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_titel_education_edit));
        groupId = dataEdu.id;
        initializing = true;
        initStartDate = DateUtils.parse(dataEdu.base_edu_starttime,"yyyy-MM-dd");
        initEndDate = DateUtils.parse(dataEdu.base_edu_endtime,"yyyy-MM-dd");
        education = dataEdu.base_education;
        String educationName = education.getName();
        // These four level names form the typeEdu "0" group; the same test appears in
        // educationSelectListener and must stay in sync with it.
        if ("小学".equals(educationName) ||"初中".equals(educationName) ||"中专".equals(educationName) ||"高中".equals(educationName)) {
            typeEdu = "0";
            // These additions go into the lists that initPickers later passes to the pickers as
            // their initial selections.
            cityCategories.addAll(dataEdu.base_edu_city);
            mEtSchool.setText(StringUtils.nullToEmpty(dataEdu.base_edu_school.getName()));
        }else {
            typeEdu = "1";
            schoolCategories.add(dataEdu.base_edu_school);
            majorCategories.addAll(dataEdu.base_major);
        }
        mEtNote.setText(StringUtils.nullToEmpty(dataEdu.base_remarks));
        //填写证书图片
        ArrayList<PicInfo> listPicNet = new ArrayList<>();
        // The loop expects base_edu_cert to be non-null; an empty list leaves the grid unchanged
        // because showPics ignores empty input.
        for (int i=0;i<dataEdu.base_edu_cert.size();i++) {
            PicInfo picInfo = new PicInfo();
            picInfo.setFullPath(dataEdu.base_edu_cert.get(i));
            picInfo.setId("1");
            picInfo.setType(1);//1:网络图片
            listPicNet.add(picInfo);
        }
        showPics(listPicNet);
    }

    /**
     * 表单是否填写完整
     */
    private boolean isFormValid() {
        if(typeEdu == "0"){
            return schoolSet && educationSet && endTimeSet && startTimeSet && citySet;
        }else{
            return schoolSet && educationSet && endTimeSet && startTimeSet && skillSet;
        }
    }

    /**
     * Choosing a level switches the form between the two groups. Outside initialization, the
     * fields of the group being switched to are cleared with their flags. For example, going from
     * a degree level to a high school level empties the city and typed school and shows those rows
     * in place of the school picker and major.
     */
    private CategoryPicker.OnCategorySelectListener educationSelectListener = new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(String clickTag, Category data) {
            switch (clickTag){
                case "base_education":
                    education = data;
                    mTvEducation.setText(data.getName());
                    educationId = education.getId();
                    String educationName = data.getName();
                    if ("小学".equals(educationName) ||"初中".equals(educationName) ||"中专".equals(educationName) ||"高中".equals(educationName)) {
                        typeEdu = "0";
                        if(!initializing){
                            mTvCity.setText("");
                            mEtSchool.setText("");
                            citySet=false;
                            schoolSet = false;//学校选择条件改变
                        }
                        mLlSkill.setVisibility(View.GONE);
                        mLlSchoolEt.setVisibility(View.VISIBLE);
                        mLlSchool.setVisibility(View.GONE);
                        mLlCity.setVisibility(View.VISIBLE);
                    } else {
                        typeEdu = "1";
                        if(!initializing) {
                            mTvSchool.setText("");
                            mTvSkill.setText("");
                            schoolSet = false;//学校和专业选择条件改变
                            skillSet = false;
                        }
                        mLlCity.setVisibility(View.GONE);
                        mLlSkill.setVisibility(View.VISIBLE);
                        mLlSchoolEt.setVisibility(View.GONE);
                        mLlSchool.setVisibility(View.VISIBLE);
                    }
                    // The education flag is set on every selection, and initializing ends here, so
                    // only later selections clear dependent fields.
                    educationSet = true;
                    updateSaveButton();
                    initializing = false;
                    break;
            }
        }
    };

    /**
     * View callback for a finished save; it simply closes the screen.
     */
    @Override
    public void refreshStudy() {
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

    //返回时先关闭正在显示的选择控件
    @Override
    public void onBackPressedSupport() {
        if (schoolPicker != null && schoolPicker.isShowing()) {
            schoolPicker.dismiss();
        } else if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        } else if (educationPicker != null && educationPicker.isShowing()) {
            educationPicker.dismiss();
        } else if (majorPicker != null && majorPicker.isShowing()) {
            majorPicker.dismiss();
        } else if (educationPicker != null && educationPicker.isShowing()) {
            educationPicker.dismiss();
        } else if (startTimePicker != null && startTimePicker.isShowing()) {
            startTimePicker.dismiss();
        } else if (endTimePicker != null && endTimePicker.isShowing()) {
            endTimePicker.dismiss();
        } else {
            super.onBackPressedSupport();
        }
    }
}
