/*
 * Edits the user's profile form. The presenter loads a MaterialInfo, and showMaterialInfo fills
 * the fields and only then builds the pickers, so each picker opens on the stored value.
 * Single-choice pickers report to one listener that dispatches on the category key, and two-level
 * location pickers report to another. Most picker results and text edits then recompute whether
 * save is enabled. Education decides whether the school is typed (schoolType 0) or picked for a
 * school location (schoolType 1), and schoolPending holds a loaded school until then. Save checks
 * price and QQ, resolves gender from Realm-cached categories and calls the presenter; a cover
 * image uploads separately.
 */
package com.dallavia.love.ui.person.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryManager;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import com.bigkoo.pickerview.TimePickerView;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.person.contract.MaterialModifyContract;
import com.dallavia.love.ui.person.model.MaterialModifyModel;
import com.dallavia.love.ui.person.presenter.MaterialModifyPresenter;
import com.lib.business.helper.UploadHelper;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.business.config.ImageConfig;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.Category;
import com.lib.business.widgets.options.CategoryOptionsPicker;
import com.lib.business.widgets.options.CategoryPicker;
import com.lib.business.widgets.options.DateTimePicker;
import com.lib.business.widgets.options.SubCategoryPicker;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.DateUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;
import com.lib.core.widgets.other.CustomScrollView;
import com.lib.core.widgets.other.CustomUnitEditText;
import com.lib.core.widgets.sweep.SweepView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the view side of MaterialModifyContract: the presenter calls back into
 * showMaterialInfo, onInfoError, showPicture, onPictureError, onSaveFinished and the progress and
 * message methods below.
 */
public class MaterialModifyActivity extends BaseActivity<MaterialModifyPresenter, MaterialModifyModel> implements MaterialModifyContract.MaterialModifyView {
    @BindView(R.id.et_business)
    CustomUnitEditText mEtBusiness;
    @BindView(R.id.et_school)
    CustomEditText mEtSchool;
    @BindView(R.id.et_we_chat)
    CustomEditText mEtWeChat;
    @BindView(R.id.et_qq)
    CustomEditText mEtQq;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_gender_male)
    TextView mTvGenderMale;
    @BindView(R.id.tv_gender_female)
    TextView mTvGenderFemale;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_metier)
    TextView mTvMetier;
    @BindView(R.id.tv_expectation)
    TextView mTvExpectation;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.et_nick_name)
    CustomEditText mEtNickName;
    @BindView(R.id.sl_view)
    CustomScrollView mSlView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_cover_text)
    TextView mTvCoverText;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.sv_sweep)
    SweepView mSvSweep;
    @BindView(R.id.tv_school_location)
    TextView mTvSchoolLocation;
    private ActionSheetDialog galleryDialog; // 封面图库弹框
    private Category genderCategory; // 性别
    private Category heightCategory; // 身高
    private Category marriageCategory; // 婚姻状况
    private CategoryPicker marriagePicker; // 婚姻状况
    private CategoryPicker incomePicker; // 月收入
    private CategoryPicker heightPicker; // 身高
    private CategoryPicker educationPicker; // 文化程度
    private Category educationCategory; // 文化程度
    private Category incomeCategory; // 月收入
    private Category districtCategory; // 地区
    private DateTimePicker birthdayPicker; // 生日
    private CategoryOptionsPicker locationPicker; // 地区
    private int loadState = 1;

    private Category schoolLocationCategory; // 院校所在地
    private Category schoolCategory; // 恋爱院校
    private Category metierCategory; // 职业
    private Category expectationCategory; // 交友期望
    /**
     * Upper bound checked in submit; the amount must also be above zero, so accepted values lie in
     * the range (0, 999.99].
     */
    private double maxBusinessValue = 999.99;
    /**
     * Last nickname that passed the character check. The watcher restores it when an edit fails,
     * so it always holds an accepted value or an empty string.
     */
    private String lastNickName = "";
    private String lastSchoolName = "";
    /**
     * Stays -1 until an education is picked through the single-choice listener; while -1,
     * refreshSchoolPicker builds nothing and submit does not treat the school as typed.
     */
    private int schoolType = -1; // 0.输入院校 1. 选择院校
    private List<Category> locationCategories = new ArrayList<>(); // 常住地
    private List<Category> schoolLocationCategories = new ArrayList<>(); // 院校所在地
    private SubCategoryPicker schoolPicker;
    private CategoryOptionsPicker schoolLocationPicker;
    private CategoryPicker metierPicker;
    private CategoryPicker expectationPicker;

    /**
     * Gate for birthdayListener: a picked date is written to the birthday text only after the user
     * has opened the picker or initPickers found a stored birthday.
     */
    private boolean birthdaySelected = false;
    private int genderType = 0;  // 1男 2女 0未选择
    /**
     * Whether the price field is editable and validated on save; toggled by iv_switch and sent to
     * the presenter as 1 or 0.
     */
    private boolean businessEnabled = true;
    /**
     * Detached copies of the gender categories read from Realm; pickCategoryByGender searches them
     * at save time.
     */
    private List<CategoryBean> genderCategories;
    /**
     * True while a school loaded by fillForm has not yet been put into the form; the education or
     * school-location listener clears it once it is applied.
     */
    private boolean schoolPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_modify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // QQ accepts digits only, and the price field accepts digits with a decimal point. Save
        // starts disabled, and the price field stays locked until fillForm applies
        // businessEnabled.
        mEtQq.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtWeChat.getEditText().setSingleLine(false);
        mBtnSave.setEnabled(false);
        mEtBusiness.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtBusiness.getEditText().setEnabled(false);
        initLoveHeaderTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters here. Gender categories come synchronously from the local Realm cache,
        // then the watchers and gallery dialog are set up, and only then is the load started, so
        // the watchers are attached before fillForm writes into the fields.
        loadCategories("base_gender");
        bindTextWatchers();
        initGalleryDialog();
        mPresenter.loadMaterialInfo(); // 获取信息
    }

    /**
     * Rebuilds the school picker for the current school location, passing schoolCategory as its
     * preselection. It does nothing unless schoolType is 1 and a school location exists, so
     * schoolPicker stays null until both hold.
     */
    private void refreshSchoolPicker() {
        if (schoolType == 1) {
            if (schoolLocationCategory != null) {
                schoolPicker = new SubCategoryPicker(mContext, "base_love_school", schoolLocationCategory.getId(), schoolListener, schoolCategory);
            }
        }
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.material_title));
        mSimpleHeader.getRightView().setEnabled(false);
        mSimpleHeader.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));
        mSimpleHeader.getRightView().setTextColor(getResources().getColor(R.color.WHITE_7F));
        mSimpleHeader.getRightView().setEnabled(false);
    }

    /**
     * Must run after fillForm, because every picker is built with the current category fields as
     * its initial selection. All six single-choice pickers share marriageListener, which tells
     * them apart by key; both option pickers share locationListener.
     */
    private void initPickers() {
        marriagePicker = new CategoryPicker(mContext, "base_marriage", marriageListener, marriageCategory);
        educationPicker = new CategoryPicker(mContext, "base_h_education", marriageListener, educationCategory);
        incomePicker = new CategoryPicker(mContext, "base_salary_range", marriageListener, incomeCategory);
        heightPicker = new CategoryPicker(mContext, "base_health_height", marriageListener, heightCategory);
        metierPicker = new CategoryPicker(mContext, "base_profession_type", marriageListener, metierCategory);
        expectationPicker = new CategoryPicker(mContext, "base_love_purpose", marriageListener, expectationCategory);
        locationPicker = new CategoryOptionsPicker(mContext, "base_live_place", locationListener, locationCategories);
        schoolLocationPicker = new CategoryOptionsPicker(mContext, "base_love_school", locationListener, schoolLocationCategories);
        // Limits birthdays to between 99 and 16 years before today, so a user must be at least 16.
        // With no stored birthday, the picker opens on the latest allowed date.
        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -16);
        minDate.add(Calendar.YEAR, -99);

        // A stored birthday is read back as year, month and day split on '-'. A month of 5, for
        // example, sets Calendar.MONTH to 4 because Calendar months start at 0. Finding a birthday
        // also sets birthdaySelected, so later picks are written to the field.
        String birthday = mTvBirthday.getText().toString();
        Calendar currentDate;
        if (TextUtils.isEmpty(birthday)) {
            currentDate = maxDate;
        } else {
            birthdaySelected = true;
            String[] dateArray = birthday.split("-");
            currentDate = Calendar.getInstance();
            currentDate.set(Calendar.YEAR, Integer.parseInt(dateArray[0]));
            currentDate.set(Calendar.MONTH, Integer.parseInt(dateArray[1]) - 1);
            currentDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateArray[2]));
        }

        birthdayPicker = new DateTimePicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, minDate.getTime(), maxDate.getTime(), currentDate.getTime(), birthdayListener);
    }

    /**
     * Reads every CategoryBean with the given key and keeps copies made with copyFromRealm, so the
     * list stays usable after the Realm instance is closed. It always overwrites genderCategories,
     * whatever key is passed.
     */
    private void loadCategories(String key) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CategoryBean> results = realm.where(CategoryBean.class)
                .equalTo("key", key)
                .findAll();
        genderCategories = realm.copyFromRealm(results);
        realm.close();

    }

    /**
     * Maps genderType to the name stored in the category table: 1 looks for 男, 2 for 女, and any
     * other value searches for an empty name. Returns a new Category built from the matching
     * bean's id and name, or null when the list is null or no name matches.
     */
    private Category pickCategoryByGender(List<CategoryBean> categoryBeans, int gender) {
        if (categoryBeans != null) {
            String gendeStr = "";
            switch (gender) {
                case 1:
                    gendeStr = "男";
                    break;
                case 2:
                    gendeStr = "女";
                    break;
            }
            for (CategoryBean item : categoryBeans) {
                if (item.getName().equals(gendeStr)) {
                    return new Category(item.getIde(), item.getName());
                }
            }
        }
        return null;
    }

    private void initGalleryDialog() {
        // The callback acts only on a non-empty result and uses just the first picture. The
        // picture is previewed locally with a sweep animation while the upload runs, and
        // showPicture or onPictureError later stops the animation.
        galleryDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, new OnHandlerPicInfoResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PicInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    showCoverPic(resultList);
                    uploadCoverPic(resultList);
                }
            }
        });
    }

    private void showCoverPic(List<PicInfo> resultList) {
        ImageLoaderManager.getInstance().loadImage(resultList.get(0).getFullPath(), mIvCover);
        mIvCover.setVisibility(View.VISIBLE);
        mSvSweep.startAnimation();
        mSvSweep.setVisibility(View.VISIBLE);
        mTvCoverText.setVisibility(View.GONE);
    }

    private void uploadCoverPic(List<PicInfo> resultList) {
        // Wraps the local file as a multipart part named "img" and hands it to the presenter; the
        // outcome comes back through showPicture or onPictureError.
        uploadImage(resultList.get(0).getFullPath());
    }

    /**
     * 监听单选类资料
     */
    private CategoryPicker.OnCategorySelectListener marriageListener = new CategoryPicker.OnCategorySelectListener() {
        @Override
        public void onCategorySelected(String key, Category category) {
            // Dispatches on the picker's key, stores the chosen category and shows its name. An
            // unlisted key changes nothing, but the save state is still recomputed after the
            // switch.
            switch (key) {
                case "base_marriage":
                    marriageCategory = category;
                    mTvMarriage.setText(marriageCategory.getName());
                    break;
                case "base_h_education":
                    educationCategory = category;
                    mTvEducation.setText(educationCategory.getName());
                    // These four education levels (primary, junior high, vocational secondary,
                    // senior high) make the school a typed name; any other level makes it a choice
                    // from the school picker. The first time a typed-school level is chosen, a
                    // pending school loaded by fillForm is copied into the text box.
                    if (educationCategory.getName().equals("小学") || educationCategory.getName().equals("初中") || educationCategory.getName().equals("中专") || educationCategory.getName().equals("高中")) {
                        schoolType = 0;
                        if (schoolPending) {
                            if (schoolCategory != null) {
                                mEtSchool.setText(schoolCategory.getName());
                                schoolPending = false;
                            }
                        }
                    } else {
                        schoolType = 1;
                    }
                    // Only one of the two school views is visible at a time. refreshSchoolPicker
                    // then builds the picker if a school location is already known.
                    mEtSchool.setVisibility(schoolType == 0 ? View.VISIBLE : View.GONE);
                    mTvSchool.setVisibility(schoolType == 1 ? View.VISIBLE : View.GONE);
                    refreshSchoolPicker();
                    break;
                case "base_salary_range":
                    incomeCategory = category;
                    mTvIncome.setText(incomeCategory.getName());
                    break;
                case "base_health_height":
                    heightCategory = category;
                    mTvHeight.setText(heightCategory.getName());
                    break;
                case "base_profession_type": // 职业
                    metierCategory = category;
                    mTvMetier.setText(metierCategory.getName());
                    break;
                case "base_love_purpose": // 交友期望
                    expectationCategory = category;
                    mTvExpectation.setText(expectationCategory.getName());
                    break;
            }
            updateSaveButtonState();
        }
    };

    private SubCategoryPicker.OnSubCategorySelectListener schoolListener = new SubCategoryPicker.OnSubCategorySelectListener() {
        @Override
        public void onCategorySelected(String key, Category category) {
            // Stores the school picked for the current location. School is not among the
            // save-button conditions, so this refresh only reflects the other fields.
            schoolCategory = category;
            mTvSchool.setText(category.getName());
            updateSaveButtonState();
        }
    };

    /**
     * 监听地区和恋爱院校
     */
    private CategoryOptionsPicker.OnCategoriesChangedListener locationListener = new CategoryOptionsPicker.OnCategoriesChangedListener() {
        @Override
        public void onCategoriesChanged(String key, List<Category> categories) {
            // Both keys deliver at least two levels, shown as "first-second". The second level is
            // the one kept as the district or the school location.
            String text = categories.get(0).getName() + "-" + categories.get(1).getName();
            switch (key) {
                case "base_live_place":
                    locationCategories.clear();
                    locationCategories.addAll(categories);
                    districtCategory = categories.get(1);
                    mTvLocation.setText(text);
                    break;
                case "base_love_school":
                    schoolLocationCategories.clear();
                    schoolLocationCategories.addAll(categories);
                    // 所在地未变化时保留已选院校
                    if (schoolLocationCategory != null && schoolLocationCategory.getId().equals(categories.get(1).getId())) {
                        break;
                    }
                    // A new location first tries to apply a pending loaded school; a typed name
                    // goes into the text box only when schoolType is 0. Otherwise any earlier
                    // school is cleared, because it belonged to the old location. The picker is
                    // then rebuilt for the new location id.
                    schoolLocationCategory = categories.get(1);
                    mTvSchoolLocation.setText(text);
                    if (schoolPending && schoolCategory != null) {
                        if (schoolType == 0) {
                            mEtSchool.setText(schoolCategory.getName());
                        }
                        schoolPending = false;
                    } else {
                        schoolCategory = null;
                        mTvSchool.setText("");
                    }
                    refreshSchoolPicker();
                    break;
            }
            updateSaveButtonState();
        }
    };


    /**
     * 监听出生年月
     */
    private DateTimePicker.OnDateSelectListener birthdayListener = new DateTimePicker.OnDateSelectListener() {
        @Override
        public void onDateSelected(String key, Date date) {
            // Picks made before birthdaySelected is set are dropped. Accepted dates are formatted
            // with DateUtils using the year, month and day pattern shown.
            if (birthdaySelected) {
                mTvBirthday.setText(DateUtils.format(date, "yyyy年MM月dd日"));
                updateSaveButtonState();
            }
        }
    };


    /**
     * 监听QQ和微信
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Any QQ or WeChat edit can change whether the one-of-two contact rule in
            // updateSaveButtonState holds.
            updateSaveButtonState();
        }
    };

    private void bindTextWatchers() {
        mEtQq.getEditText().addTextChangedListener(textWatcher);
        mEtWeChat.getEditText().addTextChangedListener(textWatcher);
        // Scrolling the form hides the soft keyboard through onScrollChanged.
        mSlView.setScrollViewListener(this::onScrollChanged);
        mEtNickName.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                if (!TextUtils.isEmpty(value)) {
                    // A nickname may contain only @, _, ., ASCII letters, digits and CJK
                    // ideographs. An edit that breaks the rule puts back lastNickName and moves
                    // the cursor to its end. That setText fires this watcher again, but the
                    // restored text passes, so the cycle stops. Typing # after ab, for example,
                    // restores ab.
                    Pattern pattern = Pattern.compile("^[@_.a-zA-Z0-9\\u4e00-\\u9fa5]+$");
                    Matcher matcher = pattern.matcher(value);
                    if (!matcher.matches()) {
                        mEtNickName.getEditText().setText(lastNickName);
                        mEtNickName.getEditText().setSelection(lastNickName.length());
                    } else {
                        lastNickName = value;
                    }
                } else {
                    lastNickName = "";
                }
                updateSaveButtonState();
            }
        });
        mEtSchool.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Same revert scheme for a typed school name, but only letters, digits and CJK
                    // ideographs are allowed, with no @, _ or dot.
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
                    Matcher matcher = pattern.matcher(value);
                    if (!matcher.matches()) {
                        mEtSchool.getEditText().setText(lastSchoolName);
                        mEtSchool.getEditText().setSelection(lastSchoolName.length());
                    } else {
                        lastSchoolName = value;
                    }
                } else {
                    lastSchoolName = "";
                }
                updateSaveButtonState();
            }
        });

    }

    void onScrollChanged(CustomScrollView scrollView, int l, int t, int oldl, int oldt) {
        hideSoftKeyboard();
    }

    /**
     * Copies the loaded profile into fields and views. It replaces locationCategories with the
     * list object from info, so the location picker built afterwards starts from those entries.
     */
    private void fillForm(MaterialInfo info) {
        genderCategory = info.base_gender;
        marriageCategory = info.base_marriage;
        heightCategory = info.base_health_height;
        educationCategory = info.base_h_education;
        incomeCategory = info.base_salary_range;
        locationCategories = info.base_live_place;
        mEtNickName.setText(StringUtils.nullToEmpty(info.base_nickname)); // 昵称
        if (!TextUtils.isEmpty(info.base_nickname)) {
        }
        mEtQq.setText(StringUtils.nullToEmpty(info.base_qq)); // qq
        mEtWeChat.setText(StringUtils.nullToEmpty(info.base_wechat));
        mIvSwitch.setSelected(true);
        mEtBusiness.setText(StringUtils.nullToEmpty(info.trade_pricing));
        mEtBusiness.getEditText().setEnabled(businessEnabled);
        mTvBirthday.setText(StringUtils.nullToEmpty(info.base_birthday));
        expectationCategory = info.base_love_purpose;
        metierCategory = info.base_profession_type;
        // A stored school is expected as at least three entries: two location levels followed by
        // the school itself. The location levels become a subList view of the loaded list. The
        // school is applied later, through schoolPending, by the education or school-location
        // listener.
        if (info.base_love_school != null && !info.base_love_school.isEmpty()) {
            schoolPending = true;
            schoolCategory = info.base_love_school.get(2);
            schoolLocationCategories = info.base_love_school.subList(0, 2);
        }
        // A disabled price shows its unit as if the field had lost focus; an enabled price shows
        // the field's icon instead.
        if (!businessEnabled) {
            mEtBusiness.updateUnitVisibilityOnBlur();
        } else {
            mEtBusiness.updateIconVisibility();
        }
        // Gender comes from the stored name: 男 gives genderType 1, and any other non-empty name
        // gives 2.
        if (genderCategory != null && !TextUtils.isEmpty(genderCategory.getName())) {
            genderType = genderCategory.getName().equals("男") ? 1 : 2;
            mTvGenderMale.setSelected(genderCategory.getName().equals("男"));
            mTvGenderFemale.setSelected(!genderCategory.getName().equals("男"));
        }
        // 已经认证的
        if (info.isReal_flag == 1) {
            // For a verified profile, gender and birthday are locked and greyed only when a value
            // is present, so an empty one stays editable. Unverified profiles get both re-enabled,
            // with the arrow drawn back.
            if (genderCategory != null && !TextUtils.isEmpty(genderCategory.getName())) {
                // 性别不可选
                mTvGenderMale.setEnabled(false);
                mTvGenderFemale.setEnabled(false);
                // 显示灰色
                mTvGenderMale.setTextColor(getResources().getColor(R.color.GRAY_999999));
                mTvGenderFemale.setTextColor(getResources().getColor(R.color.GRAY_999999));
            }
            if (!TextUtils.isEmpty(info.base_birthday)) {
                // 生日不可改
                mTvBirthday.setEnabled(false);
                // 把生日最后的箭头去掉
                mTvBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvBirthday.setTextColor(getResources().getColor(R.color.GRAY_999999));
            }
        } else { // 未认证
            mTvGenderMale.setEnabled(true);
            mTvGenderFemale.setEnabled(true);
            mTvBirthday.setEnabled(true);
            mTvBirthday.setTextColor(getResources().getColor(R.color.GRAY_666666));
            mTvBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right, 0);
            mTvGenderMale.setTextColor(getResources().getColor(R.color.GRAY_666666));
            mTvGenderFemale.setTextColor(getResources().getColor(R.color.GRAY_666666));
        }
        // The stored avatar is shown in the cover view with the avatar placeholder while it loads;
        // with no avatar, the view keeps its current visibility.
        if (!TextUtils.isEmpty(info.user_avatar)) {
            mIvCover.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImageWithPlaceholder(info.user_avatar, mIvCover, ImageConfig.AVATAR_PLACEHOLDER);
        }
    }

    private void uploadImage(String picPath) {
        okhttp3.MultipartBody.Part partfile = UploadHelper.createFilePart(picPath, "img");
        mPresenter.uploadPicture(partfile);
    }

    /**
     * Save is enabled only when gender, birthday, marriage, height, residence, education, income
     * and nickname are all filled and at least one of QQ or WeChat is non-empty. School,
     * profession, purpose and price are not checked here. For example, a form with everything
     * filled but both contacts empty keeps save disabled.
     */
    private void updateSaveButtonState() {
        String birthday = mTvBirthday.getText().toString();
        String marriage = mTvMarriage.getText().toString();
        String height = mTvHeight.getText().toString();
        String education = mTvEducation.getText().toString();
        String income = mTvIncome.getText().toString();
        String qq = mEtQq.getContentText();
        String wechat = mEtWeChat.getContentText();
        String nickName = mEtNickName.getContentText();
        String location = mTvLocation.getText().toString();
        if (genderType == 0
                || TextUtils.isEmpty(birthday)
                || TextUtils.isEmpty(marriage)
                || TextUtils.isEmpty(height)
                || TextUtils.isEmpty(location)
                || TextUtils.isEmpty(education)
                || TextUtils.isEmpty(income)
                || TextUtils.isEmpty(nickName)
                || (TextUtils.isEmpty(qq)
                && TextUtils.isEmpty(wechat))) {
            mBtnSave.setEnabled(false);
        } else {
            mBtnSave.setEnabled(true);
        }
    }

    private void submit() {
        String businessStr = mEtBusiness.getContentText();
        // Price checks apply only while the price is enabled, in this order: empty, not above
        // zero, above maxBusinessValue. For example, 0 hits the second toast and 1000 the third,
        // while 999.99 passes.
        if (businessEnabled) { // 如果提交的数值无效就提示一下
            if (TextUtils.isEmpty(businessStr)) {
                ToastUtils.show(mContext, R.string.material_business_hint);
                return;
            }
            if (Float.parseFloat(businessStr) <= 0) {
                ToastUtils.show(mContext, R.string.material_business_hint1);
                return;
            }
            if (Float.parseFloat(businessStr) > maxBusinessValue) {
                ToastUtils.show(mContext, R.string.material_business_love);
                return;
            }
        }
        // A typed school is wrapped as a Category with a fixed id marking user input, replacing
        // any school picked earlier.
        if (schoolType == 0) { // 如果输入院校
            schoolCategory = new Category();
            schoolCategory.setId("schoolnameuserinput");
            schoolCategory.setName(mEtSchool.getContentText());
        }
        String qq = mEtQq.getContentText();
        // A non-empty QQ must be 5 to 15 digits without a leading zero: one digit from 1 to 9,
        // then 4 to 14 more. For example, 12345 passes, while 01234 and 1234 fail and stop the
        // save with a toast.
        if (!TextUtils.isEmpty(qq) && !qq.matches("[1-9][0-9]{4,14}")) {
            ToastUtils.show(mContext, R.string.err_qq_invalid);
        } else {
            // 选择的性别
            genderCategory = pickCategoryByGender(genderCategories, genderType);
            // With no matching gender category, the cache is reloaded and the method returns
            // without saving, so the user has to press save again.
            if (genderCategory == null) {
                loadCategories("base_gender");
            } else {
                mPresenter.saveMaterialInfo(
                        genderType,
                        mEtNickName.getContentText(),
                        mTvBirthday.getText().toString(),
                        genderCategory, heightCategory,
                        educationCategory,
                        marriageCategory,
                        incomeCategory,
                        districtCategory,
                        mEtQq.getContentText(),
                        mEtWeChat.getContentText(),
                        businessEnabled ? 1 : 0,
                        mEtBusiness.getContentText(),
                        schoolLocationCategory,
                        schoolCategory,
                        metierCategory,
                        expectationCategory);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Dismisses only the first picker in this chain that has been created, then lets the base
        // class handle back.
        if (marriagePicker != null) {
            marriagePicker.dismiss();
        } else if (heightPicker != null) {
            heightPicker.dismiss();
        } else if (educationPicker != null) {
            educationPicker.dismiss();
        } else if (incomePicker != null) {
            incomePicker.dismiss();
        } else if (birthdayPicker != null) {
            birthdayPicker.dismiss();
        } else if (schoolPicker != null) {
            schoolPicker.dismiss();
        } else if (schoolLocationPicker != null) {
            schoolLocationPicker.dismiss();
        } else if (metierPicker != null) {
            metierPicker.dismiss();
        } else if (expectationPicker != null) {
            expectationPicker.dismiss();
        }

        super.onBackPressedSupport();
    }

    @Override
    @OnClick({R.id.tv_header_right,
            R.id.iv_photo,
            R.id.tv_gender_male,
            R.id.tv_gender_female,
            R.id.tv_birthday,
            R.id.tv_marriage,
            R.id.tv_height,
            R.id.tv_education,
            R.id.tv_income,
            R.id.et_we_chat,
            R.id.iv_switch,
            R.id.tv_location,
            R.id.tv_school,
            R.id.tv_school_location,
            R.id.tv_metier,
            R.id.tv_expectation,
            R.id.btn_save})
    public void onClick(View view) {
        // The keyboard is hidden before any action. Most picker entries also call formatMoney, so
        // the price text is normalized as focus leaves it. The pickers exist only after
        // showMaterialInfo or onInfoError has run initPickers.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.iv_photo:
                galleryDialog.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.tv_gender_male:
                genderType = 1;
                mTvGenderMale.setSelected(true);
                mTvGenderFemale.setSelected(false);
                mEtBusiness.formatMoney(businessEnabled);
                ToastUtils.show(mContext, R.string.msg_gender);
                updateSaveButtonState();
                break;
            case R.id.tv_gender_female:
                genderType = 2;
                mTvGenderMale.setSelected(false);
                mTvGenderFemale.setSelected(true);
                mEtBusiness.formatMoney(businessEnabled);
                ToastUtils.show(mContext, R.string.msg_gender);
                updateSaveButtonState();
                break;
            case R.id.tv_birthday: // 出生年月
                // Set before show, so birthdayListener accepts the picker's result.
                birthdaySelected = true;
                birthdayPicker.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.tv_marriage: // 婚姻状况
                marriagePicker.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.tv_height: // 身高
                heightPicker.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.tv_education: // 学历
                educationPicker.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.tv_income:
                incomePicker.show();
                mEtBusiness.formatMoney(businessEnabled);
                break;
            case R.id.iv_switch:
                // Toggling changes only editability and the unit or icon display. The price text
                // is kept and is still sent on save, together with flag 0.
                businessEnabled = !businessEnabled;
                mIvSwitch.setSelected(businessEnabled);
                mEtBusiness.getEditText().setEnabled(businessEnabled);
                if (!businessEnabled) {
                    mEtBusiness.updateUnitVisibilityOnBlur();
                } else {
                    mEtBusiness.updateIconVisibility();
                }
                break;
            case R.id.tv_location:
                locationPicker.show();
                break;
            case R.id.tv_school:
                // schoolPicker stays null until an education needing a picked school and a school
                // location are both set; until then a toast is shown instead.
                if (schoolPicker == null) {
                    ToastUtils.show(mContext, R.string.material_school_err);
                } else {
                    schoolPicker.show();
                }
                break;
            case R.id.tv_school_location:
                schoolLocationPicker.show();
                break;
            case R.id.tv_metier:
                metierPicker.show();
                break;
            case R.id.tv_expectation:
                expectationPicker.show();
                break;
            case R.id.btn_save:
            // The header button and the save button both format the price first, so submit reads
            // the normalized text.
            case R.id.tv_header_right:
                mEtBusiness.formatMoney(businessEnabled);
                submit();
                break;
        }
    }

    @Override
    public void showMaterialInfo(MaterialInfo info) {
        // A null result skips filling but still builds the pickers, as onInfoError does, so the
        // form can be filled from scratch.
        if (info != null) {
            fillForm(info);
        }
        initPickers();
    }

    @Override
    public void onSaveFinished() {
        finish();
    }

    @Override
    public void showPicture(PictureBean pictureBean) {
        // The upload succeeded: the sweep is stopped and hidden, and the server's text replaces
        // the cover caption.
        mSvSweep.setAnimation(null);
        mSvSweep.setVisibility(View.GONE);
        mTvCoverText.setVisibility(View.VISIBLE);
        mTvCoverText.setText(pictureBean.getText());
        PicInfo picInfo = new PicInfo();
        picInfo.setId(pictureBean.getId());
        picInfo.setFullPath(pictureBean.getUrl());
        picInfo.setThumbUrl(pictureBean.getThumbnail());
    }

    @Override
    public void onPictureError() {
        // The upload failed: only the sweep is hidden, and the local preview and caption stay as
        // showCoverPic left them.
        mSvSweep.setAnimation(null);
        mSvSweep.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void onInfoError() {
        initPickers();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showProgress() {
        this.showLoading();
    }

    @Override
    public void hideProgress() {
        this.hideLoading();
    }
}
