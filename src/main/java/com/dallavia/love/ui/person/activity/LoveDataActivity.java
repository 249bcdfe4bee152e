/*
 * Shows a person's profile in five sections (basic info, archives, education, work and marriage
 * plan) and opens editing pages for them. Each onResume asks the presenter to load data, and
 * results come back through the LoveDataView methods showPersonData, showError and the progress
 * calls. showPersonData keeps the last entry in personData, so the edit buttons can pass the
 * current basic, archives and plan sections to their editors in ARouter bundles. The education and
 * work editors are opened without data.
 */
package com.dallavia.love.ui.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.ArchivesInfo;
import com.dallavia.love.data.entity.BasicInfo;
import com.dallavia.love.data.entity.EducationInfo;
import com.dallavia.love.data.entity.PersonDataEntry;
import com.dallavia.love.data.entity.PlanInfo;
import com.dallavia.love.data.entity.WorkInfo;
import com.dallavia.love.ui.person.contract.LoveDataContract;
import com.dallavia.love.ui.person.model.LoveDataModel;
import com.dallavia.love.ui.person.presenter.LoveDataPresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.old.model.Category;
import com.lib.core.utils.DateUtils;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;

/**
 * The generic arguments pair this screen with LoveDataPresenter and LoveDataModel, and
 * implementing LoveDataView lets the presenter push data, errors and progress to it.
 */
public class LoveDataActivity extends BaseActivity<LoveDataPresenter, LoveDataModel> implements LoveDataContract.LoveDataView {
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_marital_status)
    TextView mTvMaritalStatus;
    /**
     * Bound to the tv_talent_education view, but showPersonData fills it with the height value.
     */
    @BindView(R.id.tv_talent_education)
    TextView mTvHeight;
    @BindView(R.id.tv_degree)
    TextView mTvDegree;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.tv_weixin)
    TextView mTvWeixin;
    @BindView(R.id.tv_edu_city)
    TextView mTvEduCity;
    @BindView(R.id.tv_edu_school)
    TextView mTvEduSchool;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_expectation)
    TextView mTvExpectation;
    @BindView(R.id.tv_hometown)
    TextView mTvHometown;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_family_register)
    TextView mTvFamilyRegister;
    @BindView(R.id.tv_people)
    TextView mTvPeople;
    @BindView(R.id.tv_zodiac)
    TextView mTvZodiac;
    @BindView(R.id.tv_constellation)
    TextView mTvConstellation;
    @BindView(R.id.tv_blood_type)
    TextView mTvBloodType;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_religious)
    TextView mTvReligious;
    @BindView(R.id.tv_drinking)
    TextView mTvDrinking;
    @BindView(R.id.tv_smoking)
    TextView mTvSmoking;
    @BindView(R.id.tv_life_rest)
    TextView mTvLifeRest;
    @BindView(R.id.tv_work_rest)
    TextView mTvWorkRest;
    @BindView(R.id.tv_edit1)
    TextView mTvEdit1;
    @BindView(R.id.tv_study_time)
    TextView mTvStudyTime;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_specialty)
    TextView mTvSpecialty;
    @BindView(R.id.tv_edit_education)
    TextView mTvEditEducation;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_business_line)
    TextView mTvBusinessLine;
    @BindView(R.id.tv_business_nature)
    TextView mTvBusinessNature;
    @BindView(R.id.tv_edit_work)
    TextView mTvEditWork;
    @BindView(R.id.tv_when_marry)
    TextView mTvWhenMarry;
    @BindView(R.id.tv_want_child)
    TextView mTvWantChild;
    @BindView(R.id.tv_with_parents)
    TextView mTvWithParents;
    @BindView(R.id.tv_cooking_skill)
    TextView mTvCookingSkill;
    @BindView(R.id.tv_housework)
    TextView mTvHousework;
    @BindView(R.id.tv_edit_love)
    TextView mTvEditLove;


    /**
     * Holds the last entry passed to showPersonData. It is null until the first load arrives, and
     * onClick reads it to seed the editors.
     */
    private PersonDataEntry personData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the header is set up here, because the data is loaded in onResume.
        initLoveHeaderTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setMeizuStatusBar(this, false);
        // Loading on every resume, not once in initView, refreshes the sections when the user
        // comes back from an editor opened by onClick.
        mPresenter.loadData();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getString(R.string.love_person_data_title));
    }

    /**
     * One handler serves all five edit buttons, and each click builds a fresh Bundle.
     */
    @OnClick({R.id.tv_edit, R.id.tv_edit1, R.id.tv_edit_education, R.id.tv_edit_work, R.id.tv_edit_love})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_edit:
                // If no data has arrived yet, the editor still opens, just with an empty bundle.
                if (null != personData)
                    bundle.putParcelable("basicData", personData.basic);
                ARouter.getInstance().build("/love/dataBase").with(bundle).navigation();
                break;
            case R.id.tv_edit1:
                if (null != personData)
                    bundle.putParcelable("archivesData", personData.archives);
                ARouter.getInstance().build("/love/dataRecord").with(bundle).navigation();
                break;
            case R.id.tv_edit_education:
                // The education and work list pages are opened without any bundle.
                ARouter.getInstance().build("/love/dataStudyList").navigation();
                break;
            case R.id.tv_edit_work:
                ARouter.getInstance().build("/love/dataWorkList").navigation();
                break;
            case R.id.tv_edit_love:
                if (null != personData)
                    bundle.putParcelable("planData", personData.lovePlan);
                ARouter.getInstance().build("/love/dataPlan").with(bundle).navigation();
                break;
        }
    }

    @Override
    public void showPersonData(PersonDataEntry person) {
        // The entry is cached before rendering, so later edit clicks carry this data. Every
        // section of person is dereferenced directly, so the basic, archives, edu, work and
        // lovePlan parts must all be non-null. Single-choice fields use the item's name, or ""
        // when it is unset, before emptyToDashes formats them.
        personData = person;
        BasicInfo basic = person.basic;
        //          基本信息
        //          昵称
        mTvNickName.setText(StringUtils.emptyToDashes(basic.getBase_nickname()));
        //          姓名
        mTvName.setText(StringUtils.emptyToDashes(basic.getBase_name()));
        //          性别
        mTvSex.setText(StringUtils.emptyToDashes((null == basic.getBase_gender() ? "" : basic.getBase_gender().getName())));
        //          生日
        mTvBirthday.setText(StringUtils.emptyToDashes(DateUtils.format(basic.getBase_birthday())));
        //          居住地
        if (basic.getBase_live_place().size() > 1) {
            // A place list shows only its last two entries. For entries A, B, C the text is "B -
            // C", and a list with fewer than two entries shows the "------" placeholder.
            String address = basic.getBase_live_place().get(basic.getBase_live_place().size() - 2).getName()
                    + " - " + basic.getBase_live_place().get(basic.getBase_live_place().size() - 1).getName();
            mTvAddress.setText(address);
        } else {
            mTvAddress.setText("------");
        }
        //          婚姻状况
        mTvMaritalStatus.setText(StringUtils.emptyToDashes(null == basic.getBase_marriage() ? "" : basic.getBase_marriage().getName()));
        //          身高
        mTvHeight.setText(StringUtils.emptyToDashes(null == basic.getBase_health_height() ? "" : basic.getBase_health_height().getName()));
        //          学历
        mTvDegree.setText(StringUtils.emptyToDashes(null == basic.getBase_h_education() ? "" : basic.getBase_h_education().getName()));
        //          收入
        mTvIncome.setText(StringUtils.emptyToDashes(null == basic.getBase_salary_range() ? "" : basic.getBase_salary_range().getName()));
        //          房产情况
        mTvHouse.setText(StringUtils.emptyToDashes(null == basic.getBase_house_status() ? "" : basic.getBase_house_status().getName()));
        //          车辆情况
        mTvCar.setText(StringUtils.emptyToDashes(null == basic.getBase_car_status() ? "" : basic.getBase_car_status().getName()));
        //          QQ
        mTvQq.setText(StringUtils.emptyToDashes(basic.getBase_qq()));
        //          微信
        mTvWeixin.setText(StringUtils.emptyToDashes(basic.getBase_wechat()));
        //          学校城市
        if (basic.getBase_school_city().size() > 1) {
            // The same last-two rule as the address applies, but joined by a single space, so
            // entries A, B, C show as "B C".
            String adRess = basic.getBase_school_city().get(basic.getBase_school_city().size() - 2).getName()
                    + " " + basic.getBase_school_city().get(basic.getBase_school_city().size() - 1).getName();
            mTvEduCity.setText(adRess);
        } else {
            mTvEduCity.setText("------");
        }
        //          学校名称
        mTvEduSchool.setText(StringUtils.emptyToDashes(null == basic.getBase_love_school() ? "" : basic.getBase_love_school().getName()));
        //          职业类型
        mTvProfession.setText(StringUtils.emptyToDashes(null == basic.getBase_profession_type() ? "" : basic.getBase_profession_type().getName()));
        //          婚恋目的
        mTvExpectation.setText(StringUtils.emptyToDashes(null == basic.getBase_love_purpose() ? "" : basic.getBase_love_purpose().getName()));
        //          档案信息
        ArchivesInfo archives = person.archives;
        //          籍贯
        if (null != archives.getBase_place() && archives.getBase_place().size() > 1) {
            // Unlike the lists in basic, the hometown and residence lists may be null, and null
            // falls to the placeholder just like a short list.
            String adRess = archives.getBase_place().get(archives.getBase_place().size() - 2).getName()
                    + " - " + archives.getBase_place().get(archives.getBase_place().size() - 1).getName();
            mTvHometown.setText(adRess);
        } else {
            mTvHometown.setText("------");
        }
        //        户籍地
        if (null != archives.getBase_residence() && archives.getBase_residence().size() > 1) {
            String adRess = archives.getBase_residence().get(archives.getBase_residence().size() - 2).getName()
                    + " - " + archives.getBase_residence().get(archives.getBase_residence().size() - 1).getName();
            mTvFamilyRegister.setText(adRess);
        } else {
            mTvFamilyRegister.setText("------");
        }
        //        民族
        mTvPeople.setText(StringUtils.emptyToDashes(null == archives.getBase_nation() ? "" : archives.getBase_nation().getName()));
        //        生肖
        mTvZodiac.setText(StringUtils.emptyToDashes(null == archives.getBase_zodiac() ? "" : archives.getBase_zodiac().getName()));
        //        星座
        mTvConstellation.setText(StringUtils.emptyToDashes(null == archives.getBase_constellation() ? "" : archives.getBase_constellation().getName()));
        //        血型
        mTvBloodType.setText(StringUtils.emptyToDashes(null == archives.getBase_blood_type() ? "" : archives.getBase_blood_type().getName()));
        //        体重
        mTvWeight.setText(StringUtils.emptyToDashes(null == archives.getBase_health_weight() ? "" : archives.getBase_health_weight().getName()));
        //        信仰
        mTvReligious.setText(StringUtils.emptyToDashes(null == archives.getBase_belief() ? "" : archives.getBase_belief().getName()));
        //        饮酒
        mTvDrinking.setText(StringUtils.emptyToDashes(null == archives.getBase_if_drink() ? "" : archives.getBase_if_drink().getName()));
        //        是否吸烟
        mTvSmoking.setText(StringUtils.emptyToDashes(null == archives.getBase_if_smoke() ? "" : archives.getBase_if_smoke().getName()));
        //        生活作息
        mTvLifeRest.setText(StringUtils.emptyToDashes(null == archives.getBase_life_cycle() ? "" : archives.getBase_life_cycle().getName()));
        //        工作作息
        mTvWorkRest.setText(StringUtils.emptyToDashes(null == archives.getBase_work_status() ? "" : archives.getBase_work_status().getName()));
        //          学习经历
        EducationInfo edu = person.edu;
        //          时间段
        mTvStudyTime.setText(StringUtils.emptyToDashes(edu.getBase_edu_starttime()) + "至" + StringUtils.emptyToDashes(edu.getBase_edu_endtime()));
        //          学校
        mTvSchool.setText(StringUtils.emptyToDashes(null == edu.getBase_edu_school() ? "" : edu.getBase_edu_school().getName()));
        //          专业
        if (null != edu.getBase_major()) {
            // Each major name is appended followed by " - ". A null major list skips this and
            // shows emptyToDashes of "".
            String specialty = "";
            for (Category category : edu.getBase_major()) {
                specialty += category.getName() + " - ";
            }
            // Cutting the last two characters trims the final separator. For names A and B the
            // loop builds "A - B - " and this leaves "A - B ", while an empty list stays ""
            // because the end index falls to 0.
            specialty = specialty.substring(0, (specialty.length() > 1 ? specialty.length() - 2 : 0));
            mTvSpecialty.setText(StringUtils.emptyToDashes(specialty));
        } else {
            mTvSpecialty.setText(StringUtils.emptyToDashes(""));
        }
        // 工作经历
        WorkInfo work = person.work;
        // The work and plan fields below follow the same pattern: the item's name, or "" when it
        // is null, passed through emptyToDashes.
        mTvPosition.setText(StringUtils.emptyToDashes(null == work.getBase_duty() ? "" : work.getBase_duty().getName()));
        mTvBusinessLine.setText(StringUtils.emptyToDashes(null == work.getBase_industry() ? "" : work.getBase_industry().getName()));
        mTvBusinessNature.setText(StringUtils.emptyToDashes(null == work.getBase_company_type() ? "" : work.getBase_company_type().getName()));
        // 婚恋计划
        PlanInfo lovePlan = person.lovePlan;
        //       结婚计划
        mTvWhenMarry.setText(StringUtils.emptyToDashes(null == lovePlan.getBase_marriage_plan() ? "" : lovePlan.getBase_marriage_plan().getName()));
        //       要孩子吗
        mTvWantChild.setText(StringUtils.emptyToDashes(null == lovePlan.getBase_want_kid() ? "" : lovePlan.getBase_want_kid().getName()));
        //       与父母同住
        mTvWithParents.setText(StringUtils.emptyToDashes(null == lovePlan.getBase_with_parents() ? "" : lovePlan.getBase_with_parents().getName()));
        //       做饭水平
        mTvCookingSkill.setText(StringUtils.emptyToDashes(null == lovePlan.getBase_cook_level() ? "" : lovePlan.getBase_cook_level().getName()));
        //       做家务意愿
        mTvHousework.setText(StringUtils.emptyToDashes(null == lovePlan.getBase_house_work() ? "" : lovePlan.getBase_house_work().getName()));
    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter reach the user only as a toast.
        ToastUtils.show(msg);
    }

    @Override
    public void showProgress() {
        // Progress maps onto the base activity's loading indicator, and hideProgress below clears
        // it.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
