/*
 * Profile-editing screen for basic dating data. It fills its inputs from a BasicInfo passed in the
 * launching intent. The user changes values through text fields and through single-level,
 * cascading and date pickers, and the screen sends the result to the presenter as a map of
 * RequestBody values keyed by field code. Three shared listeners write both the shown text and the
 * matching Category or id field, and submit later reads those fields. Each picker is built with
 * the currently stored value as its starting choice, so initData asks for the display step before
 * building the pickers. The education level sets schoolMode, which switches between a typed school
 * name and a city-dependent school picker that is rebuilt when education or study city changes.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.BasicInfo;
import com.dallavia.love.ui.data.contract.LoveBaseDateContract;
import com.dallavia.love.ui.data.model.DataBaseInfoModel;
import com.dallavia.love.ui.data.presenter.LoveBaseDatePresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryOptionsPicker;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.business.widgets.options.DateTimePicker;
import com.lib.business.widgets.options.SubCategoryPicker;
import com.lib.core.utils.DateUtils;
import com.lib.core.utils.GsonUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the LoveBaseDateContract view callbacks. showBaseInfo fills the form, onDataCleared
 * closes the screen, and the error and progress callbacks map to a toast and the base loading
 * indicator.
 */
public class DataBaseActivity extends BaseActivity<LoveBaseDatePresenter, DataBaseInfoModel> implements LoveBaseDateContract.LoveBaseDateView {

    @BindView(R.id.et_nick_name)
    CustomEditText mEtNickName;
    @BindView(R.id.et_name)
    CustomEditText mEtName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_we_chat)
    CustomEditText mEtWeixin;
    @BindView(R.id.et_qq)
    CustomEditText mEtQQ;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.et_school_et)
    CustomEditText mEtSchool;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    /**
     * mLlSchoolEt holds the typed-school input shown in mode 0, and mLlSchoolName holds the
     * picked-school row shown in mode 1; once schoolMode is set, exactly one of them is visible.
     */
    @BindView(R.id.ll_school_et)
    LinearLayout mLlSchoolEt;
    @BindView(R.id.ll_school_name)
    LinearLayout mLlSchoolName;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Both arrow icons are hidden when showBaseInfo locks the name and birthday.
     */
    @BindView(R.id.iv_sex_arrow)
    ImageView mIvSexArrow;
    @BindView(R.id.iv_birthday_arrow)
    ImageView mIvBirthdayArrow;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.tv_study_city)
    TextView mTvStudyCity;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_expectation)
    TextView mTvExpectation;

    /**
     * Set only when the intent carries the basicData extra; otherwise it stays null and nothing is
     * preloaded.
     */
    private BasicInfo basicInfo;

    /**
     * All pickers except schoolNamePicker are created once in initData. schoolNamePicker is
     * recreated by showSchoolPicker and may stay null, which onClick and onBackPressedSupport
     * check.
     */
    private CategoryPicker genderPicker;
    private DateTimePicker birthdayPicker;
    private CategoryPicker heightPicker;
    private CategoryPicker marriagePicker;
    private CategoryPicker educationPicker;
    private CategoryOptionsPicker livePlacePicker;
    private CategoryPicker housePicker;
    private CategoryPicker carPicker;
    private CategoryPicker salaryPicker;
    private CategoryOptionsPicker schoolPicker;
    private CategoryPicker lovePurposePicker;
    private SubCategoryPicker schoolNamePicker;
    private CategoryPicker professionPicker;

    /**
     * Current option path of each cascade. These are the same list instances handed to the pickers
     * at construction, and they are cleared and refilled in place, never reassigned.
     */
    private List<Category> livePlaces = new ArrayList<>();
    private List<Category> loveSchoolOptions = new ArrayList<>();

    /**
     * These plain values are copied from the inputs only inside submit, just before the request
     * map is built.
     */
    private String name = "";  // 姓名
    private String nickName = "";  // 昵称
    /**
     * The id strings start empty and change only in optionPickListener or areaPickListener. submit
     * sends whatever they hold, so a field whose listener never fired goes out as an empty string.
     */
    private String genderId = "";  // 性别ID
    private Date birthday;  // 生日
    /**
     * Birthday in yyyy-MM-dd for submit. It is empty until the birthday picker reports a date: the
     * loaded birthday when it is built, or a picked one.
     */
    private String birthdayText = "";
    private String heightId = "";  // 身高ID
    private String marriageId = "";  // 婚姻状况ID
    private String livePlaceId = "";  // 生活地区ID
    private String salaryId = "";  // 薪资ID
    private String houseId = "";  // 房屋状况ID
    private String carId = "";  // 车辆状况ID
    private String qq = "";  // QQ
    private String wechat = "";  // 微信
    /**
     * Current selections, also passed to the pickers as their initial choice.
     */
    private Category gender;
    private Category height;
    private Category marriage;
    /**
     * Set only when the education picker reports a choice, and submit sends its id.
     * educationChoice instead holds the loaded value and serves only as that picker's starting
     * selection.
     */
    private Category education;
    private Category educationChoice;
    private Category salaryRange;
    private Category houseStatus;
    private Category carStatus;
    private Category schoolCity;
    private Category loveSchool;
    private Category professionType;
    private Category lovePurpose;

    /**
     * Last input that passed the watcher's pattern; an invalid edit is replaced by this value.
     */
    private String nickNameCache = "";  // 昵称缓存
    private String nameCache = "";  // 姓名缓存

    /**
     * Stays -1 until showBaseInfo or the education picker sets it. At -1, neither school row's
     * visibility is changed, and submit neither builds a typed school nor requires a picked one.
     */
    private int schoolMode = -1;  // 就读学校 0 高中以下为输入学校名   1 大学以上为学校参数
    /**
     * Once this is 0, switching education to a higher level or choosing a different study city
     * clears loveSchool and the shown school name. While it is -1, a school loaded by showBaseInfo
     * survives those changes.
     */
    private int studyCityState = -1;  // 点击选择求学城市的状态  0 已点击

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_base_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();

        addInputWatchers();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getString(R.string.love_data_basic));
    }

    /**
     * Each watcher caches the last accepted text. When a change fails the pattern, it writes the
     * cache back and puts the cursor at the end. The rewrite fires the watcher again, but the
     * cached text matches or is empty, so it settles after one pass. Example: with cache 张三,
     * adding an emoji gives text that fails, and the field is reset to 张三.
     */
    private void addInputWatchers() {
        // 对昵称进行监听，不能输入表情图标，只能输入中英文，数字和点号
        mEtNickName.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The nickname is trimmed before the check, so a trailing space passes and is left
                // out of the cache, while an inner space fails. Typing "ab " caches "ab";
                // continuing to "ab c" reverts the field to "ab".
                String input = s.toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    Pattern p = Pattern.compile("^[a-zA-Z0-9.\\u4e00-\\u9fa5]+$");
                    Matcher m = p.matcher(input);
                    if (m.matches()) {
                        nickNameCache = input;
                    } else {
                        mEtNickName.getEditText().setText(nickNameCache);
                        mEtNickName.getEditText().setSelection(nickNameCache.length());
                    }
                } else {
                    // Clearing the field, or leaving only spaces, resets the cache so that a later
                    // invalid edit reverts to empty.
                    nickNameCache = "";
                }
            }
        });

        // 对名字进行监听，不能输入表情图标，只能输入中英文和数字
        mEtName.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the nickname, the name is not trimmed, so any space makes the input fail
                // and revert.
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
                    Matcher m = p.matcher(input);
                    if (m.matches()) {
                        nameCache = input;
                    } else {
                        mEtName.getEditText().setText(nameCache);
                        mEtName.getEditText().setSelection(nameCache.length());
                    }
                } else {
                    nameCache = "";
                }
            }
        });
    }

    /**
     * 创建学校名称选择框
     */
    private void showSchoolPicker() {
        // Builds only in pick mode once a study city is known, keyed by the city id and
        // preselecting loveSchool. Until then schoolNamePicker stays null and tapping the school
        // name does nothing.
        if (schoolMode == 1 && schoolCity != null) {
            schoolNamePicker = new SubCategoryPicker(mContext,
                    "base_love_school",
                    schoolCity.getId(), schoolPickListener, loveSchool);
        }
    }

    /**
     * 初始化其他各个选择框
     */
    private void initPickers() {
        // Every picker reads its current selection now, so values stored by showBaseInfo must
        // already be in place. Single-level pickers share optionPickListener and both cascades
        // share areaPickListener, so the category code passed here is what tells the listener
        // which field to update.
        marriagePicker = new CategoryPicker(mContext, "base_marriage", optionPickListener, marriage);
        educationPicker = new CategoryPicker(mContext, "base_h_education", optionPickListener, educationChoice);
        salaryPicker = new CategoryPicker(mContext, "base_salary_range", optionPickListener, salaryRange);
        genderPicker = new CategoryPicker(mContext, "base_gender", optionPickListener, gender);
        heightPicker = new CategoryPicker(mContext, "base_health_height", optionPickListener, height);
        livePlacePicker = new CategoryOptionsPicker(mContext, "base_live_place", areaPickListener, livePlaces);
        housePicker = new CategoryPicker(mContext, "base_house_status", optionPickListener, houseStatus);
        carPicker = new CategoryPicker(mContext, "base_car_status", optionPickListener, carStatus);
        // Uses the same code as the school-name picker; areaPickListener treats the second level
        // of this cascade as the study city.
        schoolPicker = new CategoryOptionsPicker(mContext, "base_love_school", areaPickListener, false, loveSchoolOptions);
        lovePurposePicker = new CategoryPicker(mContext, "base_love_purpose", optionPickListener, false, lovePurpose);
        professionPicker = new CategoryPicker(mContext, "base_profession_type", optionPickListener, false, professionType);
    }


    /**
     * 初始化生日选择框
     */
    private void initBirthdayPicker() {
        // Selectable dates run from 99 years before today to 16 years before today, so the user
        // must be at least 16. The birthday parsed in showBaseInfo, if any, is the starting date.
        Calendar max = Calendar.getInstance();
        Calendar min = Calendar.getInstance();
        max.add(Calendar.YEAR, -16);  // 最大年份，16年前的今天
        min.add(Calendar.YEAR, -99);  // 最小年份，99年前的今天
        birthdayPicker = new DateTimePicker(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY, min.getTime(), max.getTime(),
                birthday, false, new DateTimePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timestamp, Date date) {
                // submit validates the shown text but sends birthdayText, so both are updated
                // together here.
                mTvBirthday.setText(DateUtils.format(date, "yyyy年MM月dd日"));  // 设置生日显示内容
                birthdayText = DateUtils.format(date, "yyyy-MM-dd");  // 记录选择的生日，用于提交
            }
        });
    }

    /**
     * Reads the basicData extra first so that the presenter can store the loaded selections before
     * the pickers copy them. Without the extra, the pickers start with no selection and empty
     * option lists.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The guard avoids handing a null BasicInfo to the presenter.
        if (intent != null && intent.getParcelableExtra("basicData") != null) {

            basicInfo = intent.getParcelableExtra("basicData");

            // 显示基础数据
            mPresenter.showBasicInfo(basicInfo);
        }

        // 初始化各个选择框
        initPickers();

        // 初始化生日选择框
        initBirthdayPicker();
    }

    @Override
    @OnClick({2131690415, 2131690418, 2131689774, 2131689744, 2131689682, 2131689750, 2131689752, 2131689760,
            2131689747, 2131689766, 2131689768, 2131689741, 2131689754, 2131689771, 2131689773, 2131689756})
    public void onClick(View v) {
        // The base class handles its own views first; ids not matched below are ignored.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_save) {
            submit();
        } else if (id == R.id.tv_birthday) {
            birthdayPicker.show();
        } else if (id == R.id.tv_status) {
            marriagePicker.show();
        } else if (id == R.id.tv_height) {
            heightPicker.show();
        } else if (id == R.id.tv_education) {
            educationPicker.show();
        } else if (id == R.id.tv_income) {
            salaryPicker.show();
        } else if (id == R.id.tv_location) {
            livePlacePicker.show();
        } else if (id == R.id.tv_house) {
            housePicker.show();
        } else if (id == R.id.tv_car) {
            carPicker.show();
        } else if (id == R.id.tv_sex) {
            genderPicker.show();
        } else if (id == R.id.tv_study_city) {
            // Marks that the user has opened the study-city cascade. From then on, a city or
            // education change clears the chosen school.
            studyCityState = 0;
            schoolPicker.show();
        } else if (id == R.id.tv_profession) {
            professionPicker.show();
        } else if (id == R.id.tv_expectation) {
            lovePurposePicker.show();
        } else if (id == R.id.tv_school_name) {
            // Null until a study city has been chosen in pick mode, so the tap is ignored before
            // that.
            if (schoolNamePicker != null) {
                schoolNamePicker.show();
            }
        }
    }

    /**
     * 保存基础数据
     */
    private void submit() {
        // 用户自己输入的学校
        if (schoolMode == 0) {
            // In typed mode the school becomes a Category with a fixed marker id and the text of
            // the school field. This replaces loveSchool before validation runs, so it stays
            // replaced even if a check below fails.
            loveSchool = new Category();
            loveSchool.setId("schoolnameuserinput");
            loveSchool.setName(mEtSchool.getContentText());
        }

        // Checks run in a fixed order and show only the first failure. Picker-driven fields are
        // checked by their shown text, not by the stored ids.
        if (TextUtils.isEmpty(mEtNickName.getContentText())) {
            ToastUtils.show(this, "昵称不能为空");
        } else if (TextUtils.isEmpty(mTvSex.getText().toString().trim())) {
            ToastUtils.show(this, "请选择性别");
        } else if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim())) {
            ToastUtils.show(this, "请选择出生年月");
        } else if (TextUtils.isEmpty(mTvHeight.getText().toString().trim())) {
            ToastUtils.show(this, "请选择身高");
        } else if (TextUtils.isEmpty(mTvEducation.getText().toString().trim())) {
            ToastUtils.show(this, "请选择学历");
        } else if (TextUtils.isEmpty(mTvStatus.getText().toString().trim())) {
            ToastUtils.show(this, "请选择婚姻状况");
        } else if (TextUtils.isEmpty(mTvLocation.getText().toString().trim())) {
            ToastUtils.show(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(mTvIncome.getText().toString().trim())) {
            ToastUtils.show(this, "请选择月薪");
        } else {
            // QQ is optional, but when present it must be 5 to 15 digits with no leading zero:
            // 12345 passes, while 012345 and 1234 fail.
            String qq = mEtQQ.getContentText();
            if (!TextUtils.isEmpty(qq) && !qq.matches("[1-9][0-9]{4,14}")) {  // 格式不正确
                ToastUtils.show(mContext, R.string.err_qq_invalid);
            } else if (TextUtils.isEmpty(mEtWeixin.getContentText()) && TextUtils.isEmpty(qq)) {
                ToastUtils.show(this, "请输入QQ或微信");
            } else if (schoolMode == 1 && loveSchool == null) {
                ToastUtils.show("请选择就读学校");
            } else {  // 单更新基础数据
                // The inputs are read again rather than taken from the watcher caches, so the sent
                // values are the fields' current text.
                name = mEtName.getContentText();
                this.qq = mEtQQ.getContentText();
                wechat = mEtWeixin.getContentText();
                nickName = mEtNickName.getContentText();
                // loveSchool is sent as a JSON object via Gson, whether it is a picked school or
                // the typed one built above.
                String school = GsonUtils.getGson().toJson(loveSchool);
                // Each value is a RequestBody with a null media type, keyed by the same category
                // codes the pickers use. Optional Category selections fall back to an empty
                // string.
                Map<String, RequestBody> map = new HashMap<>();
                map.put("base_name", RequestBody.create(null, name));
                map.put("base_nickname", RequestBody.create(null, nickName));
                map.put("base_gender", RequestBody.create(null, genderId));
                map.put("base_birthday", RequestBody.create(null, birthdayText));
                map.put("base_health_height", RequestBody.create(null, heightId));
                // The education id comes from education, which only the education picker sets, not
                // from the loaded educationChoice.
                map.put("base_h_education", RequestBody.create(null, education.getId()));
                map.put("base_marriage", RequestBody.create(null, marriageId));
                map.put("base_live_place", RequestBody.create(null, livePlaceId));
                map.put("base_salary_range", RequestBody.create(null, salaryId));
                map.put("base_house_status", RequestBody.create(null, houseId));
                map.put("base_car_status", RequestBody.create(null, carId));
                map.put("base_qq", RequestBody.create(null, this.qq));
                map.put("base_wechat", RequestBody.create(null, wechat));
                map.put("base_school_city", RequestBody.create(null, schoolCity == null ? "" : schoolCity.getId()));
                map.put("base_love_school", RequestBody.create(null, school));
                map.put("base_profession_type", RequestBody.create(null, professionType == null ? "" : professionType.getId()));
                map.put("base_love_purpose", RequestBody.create(null, lovePurpose == null ? "" : lovePurpose.getId()));
                // Handing the map to the presenter ends this method; nothing here waits for the
                // result.
                mPresenter.loadBaseInfo(map);
            }
        }
    }

    /**
     * One back press closes at most one open picker, checked in this fixed order. The screen
     * handles back itself only when no picker is showing. The null checks cover pickers not yet
     * built, notably schoolNamePicker.
     */
    @Override
    public void onBackPressedSupport() {
        if (marriagePicker != null && marriagePicker.isShowing()) {
            marriagePicker.dismiss();
        } else if (genderPicker != null && genderPicker.isShowing()) {
            genderPicker.dismiss();
        } else if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
        } else if (heightPicker != null && heightPicker.isShowing()) {
            heightPicker.dismiss();
        } else if (educationPicker != null && educationPicker.isShowing()) {
            educationPicker.dismiss();
        } else if (livePlacePicker != null && livePlacePicker.isShowing()) {
            livePlacePicker.dismiss();
        } else if (housePicker != null && housePicker.isShowing()) {
            housePicker.dismiss();
        } else if (carPicker != null && carPicker.isShowing()) {
            carPicker.dismiss();
        } else if (salaryPicker != null && salaryPicker.isShowing()) {
            salaryPicker.dismiss();
        } else if (schoolPicker != null && schoolPicker.isShowing()) {
            schoolPicker.dismiss();
        } else if (professionPicker != null && professionPicker.isShowing()) {
            professionPicker.dismiss();
        } else if (lovePurposePicker != null && lovePurposePicker.isShowing()) {
            lovePurposePicker.dismiss();
        } else if (schoolNamePicker != null && schoolNamePicker.isShowing()) {
            schoolNamePicker.dismiss();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the status bar setting on every resume, not just at creation.
        StatusBarUtils.setMeizuStatusBar(this, false);
    }

    /**
     * Copies loaded data into the text inputs, the school rows and the Category fields the pickers
     * start from. It does not set the other picker-driven text views or the id strings.
     */
    @Override
    public void showBaseInfo(BasicInfo info) {
        mEtNickName.setText(StringUtils.nullToEmpty(info.getBase_nickname()));  // 昵称
        String baseName = info.getBase_name();
        mEtName.setText(baseName == null ? "" : baseName.trim());  // 姓名
        // The lock depends on a stored flag read under the key user_auth_stauts. With an empty
        // loaded name, neither branch runs and the views keep their layout state.
        if (!StringUtils.isEmpty(baseName)) {
            // When the flag is true, the name and birthday become read-only: disabled, grayed and
            // with their arrows hidden. The gender arrow is hidden too, although gender locking is
            // decided separately below.
            if ((Boolean) PreferenceStore.get("user_auth_stauts", false)) {  // 已认证基础数据显示为不可修改
                mTvBirthday.setEnabled(false);
                mEtName.getEditText().setTextColor(getResources().getColor(R.color.GRAY_999999));
                mTvBirthday.setTextColor(getResources().getColor(R.color.GRAY_999999));
                mIvBirthdayArrow.setVisibility(View.GONE);
                mIvSexArrow.setVisibility(View.GONE);
                mEtName.setEnabled(false);
            } else {  // 未认证基础数据可以修改
                mEtName.setEnabled(true);
                mTvBirthday.setEnabled(true);
                mEtName.getEditText().setTextColor(getResources().getColor(R.color.GRAY_333333));
                mTvBirthday.setTextColor(getResources().getColor(R.color.GRAY_333333));
                mIvBirthdayArrow.setVisibility(View.VISIBLE);
                mIvSexArrow.setVisibility(View.VISIBLE);
            }
        }
        // Gender stays editable only while the loaded gender has no name. Once any gender is
        // stored, it is disabled and grayed regardless of the flag above.
        if (StringUtils.isEmpty(info.getBase_gender().getName())) {
            mTvSex.setEnabled(true);
            mTvSex.setTextColor(getResources().getColor(R.color.GRAY_333333));
        } else {
            mTvSex.setEnabled(false);
            mTvSex.setTextColor(getResources().getColor(R.color.GRAY_999999));
        }
        gender = info.getBase_gender();  // 性别
        // Parsed here so that initBirthdayPicker can use it as the starting date.
        birthday = DateUtils.parse(info.getBase_birthday(), "yyyy-MM-dd");  // 生日

        height = info.getBase_health_height();  // 身高
        educationChoice = info.getBase_h_education();
        // The same four lower levels as in optionPickListener select typed mode. Any other name,
        // including an empty one, selects pick mode.
        String educationStr = educationChoice.getName();
        if ("小学".equals(educationStr) ||
                "初中".equals(educationStr) ||
                "中专".equals(educationStr) ||
                "高中".equals(educationStr)) {
            schoolMode = 0;
        } else {
            schoolMode = 1;
        }
        mLlSchoolEt.setVisibility(schoolMode == 0 ? View.VISIBLE : View.GONE);
        mLlSchoolName.setVisibility(schoolMode == 1 ? View.VISIBLE : View.GONE);
        if (schoolMode == 0) {  // 高中以下
            // Setting the study-city state in typed mode means a later switch to a higher level
            // clears loveSchool instead of keeping the typed school.
            studyCityState = 0;
            mEtSchool.setText(info.getBase_love_school().getName());  // 用户自己输入的学校名
        } else {  // 大学以上
            mTvSchoolName.setText(info.getBase_love_school().getName());  // 大学名称
        }

        marriage = info.getBase_marriage();
        // Appends to the list the live-place cascade receives as its preselected path, rather than
        // replacing its contents.
        livePlaces.addAll(info.getBase_live_place());  // 所在地区列表

        marriage = info.getBase_marriage();  // 婚姻状况
        salaryRange = info.getBase_salary_range();  // 收入
        houseStatus = info.getBase_house_status();  // 房车
        carStatus = info.getBase_car_status();

        lovePurpose = info.getBase_profession_type();
        // The loaded school-city path seeds the school cascade. schoolCity itself stays null until
        // the cascade reports, so no school-name picker exists yet even when a school was loaded.
        loveSchoolOptions.addAll(info.getBase_school_city());  // 求学城市列表
        loveSchool = info.getBase_love_school();  // 学校名称
        professionType = info.getBase_profession_type();  // 职业
        lovePurpose = info.getBase_love_purpose();  // 恋爱目的
        mEtQQ.setText(info.getBase_qq());
        mEtWeixin.setText(info.getBase_wechat());

    }

    /**
     * As a view callback, it ends the activity and returns to the previous screen.
     */
    @Override
    public void onDataCleared() {
        finish();
    }

    @Override
    public void showError(String s) {
        ToastUtils.show(s);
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
     * 基础数据选择监听对象
     */
    private CategoryPicker.OnCategorySelectListener optionPickListener = new CategoryPicker.OnCategorySelectListener() {
        // Routes by category code. Each branch stores the Category and updates its text view, and
        // fields submitted as id strings also store the id. Profession and purpose keep only the
        // Category, whose id submit reads. Unknown codes have no effect.
        @Override
        public void onCategorySelected(String category, Category result) {
            switch (category) {
                // 婚姻状况选择
                case "base_marriage":
                    marriage = result;
                    mTvStatus.setText(result.getName());
                    marriageId = result.getId();
                    break;
                // 收入选择
                case "base_salary_range":
                    salaryRange = result;
                    mTvIncome.setText(result.getName());
                    salaryId = result.getId();
                    break;
                // 学历选择
                case "base_h_education":
                    // Choosing one of the four lower levels switches to typed mode. Any other
                    // level switches to pick mode and clears the typed school; once the study city
                    // has been opened, it also clears the picked school. Example: 高中 shows the
                    // typed field, while a university level hides it and shows the name row.
                    education = result;
                    mTvEducation.setText(result.getName());
                    if (education.getName().equals("小学") ||
                            education.getName().equals("初中") ||
                            education.getName().equals("中专") ||
                            education.getName().equals("高中")) {
                        schoolMode = 0;
                    } else {
                        schoolMode = 1;
                        mEtSchool.setText("");
                        if (studyCityState == 0) {
                            mTvSchoolName.setText("");
                            loveSchool = null;
                        }
                    }
                    mLlSchoolEt.setVisibility(schoolMode == 0 ? View.VISIBLE : View.GONE);
                    mLlSchoolName.setVisibility(schoolMode == 1 ? View.VISIBLE : View.GONE);
                    // Rebuilds the school-name picker for the new mode. In typed mode, or without
                    // a city, it leaves the previous instance in place.
                    showSchoolPicker();  // 重建学校名称选择框
                    break;
                // 性别选择
                case "base_gender":
                    gender = result;
                    mTvSex.setText(result.getName());
                    genderId = result.getId();
                    break;
                // 房屋状况选择
                case "base_house_status":
                    houseStatus = result;
                    mTvHouse.setText(result.getName());
                    houseId = result.getId();
                    break;
                // 车状况选择
                case "base_car_status":
                    carStatus = result;
                    mTvCar.setText(result.getName());
                    carId = result.getId();
                    break;
                // 身高选择
                case "base_health_height":
                    height = result;
                    mTvHeight.setText(result.getName());
                    heightId = result.getId();
                    break;
                case "base_profession_type":
                    professionType = result;
                    mTvProfession.setText(result.getName());
                    break;
                case "base_love_purpose":
                    lovePurpose = result;
                    mTvExpectation.setText(result.getName());
                    break;
            }
        }
    };

    /**
     * 地区选择监听对象
     */
    private CategoryOptionsPicker.OnCategoriesChangedListener areaPickListener = new CategoryOptionsPicker.OnCategoriesChangedListener() {
        // The title joins the first two levels with a dash and ignores deeper ones: [A, B, C]
        // shows A-B. The list must hold at least one entry, and the school branch also reads the
        // second.
        @Override
        public void onCategoriesChanged(String categoryCode, List<Category> options) {
            String title = "";
            title = options.get(0).getName() + (options.size() > 1 ? ("-" + options.get(1).getName()) : "");
            switch (categoryCode) {
                case "base_live_place":  // 设置居住地区
                    livePlaces.clear();
                    livePlaces.addAll(options);
                    mTvLocation.setText(title);
                    // For [A, B, C], only the id of C is stored and sent.
                    livePlaceId = options.get(options.size() - 1).getId();  // 只需要最后一个的id
                    break;
                case "base_love_school":  // 设置学校
                    // loveSchoolOptions is refilled on every report. The city, title and
                    // school-name picker change only when the second-level id differs from the
                    // current city, so re-picking the same city keeps the chosen school.
                    loveSchoolOptions.clear();
                    loveSchoolOptions.addAll(options);
                    if (schoolCity == null || (schoolCity != null && !schoolCity.getId().equals(options.get(1).getId()))) {
                        schoolCity = options.get(1);
                        mTvStudyCity.setText(title);
                        if (studyCityState == 0) {
                            loveSchool = null;
                            mTvSchoolName.setText("");
                        }
                        showSchoolPicker();
                    }
                    break;
            }
        }
    };

    /**
     * Stores the whole Category, which submit serializes as JSON. The category argument is ignored
     * because only the school-name picker uses this listener.
     */
    private SubCategoryPicker.OnSubCategorySelectListener schoolPickListener = new SubCategoryPicker.OnSubCategorySelectListener() {
        @Override
        public void onCategorySelected(String category, Category item) {
            loveSchool = item;
            mTvSchoolName.setText(item.getName());
        }
    };

}
