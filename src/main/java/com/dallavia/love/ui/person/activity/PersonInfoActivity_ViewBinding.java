/*
 * Binds the person-info screen's views into a PersonInfoActivity instance through Butter Knife,
 * and later releases them. The constructor looks up each view by resource id below source, casts
 * it to the field's type and assigns it on target. Ten of those views also get a debouncing click
 * listener that forwards to target.onClick, and each of those ten is kept in a private field here
 * as well. unbind may run once after construction: it nulls the activity's fields, detaches the
 * ten listeners through the saved views, and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dallavia.love.ui.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dallavia.love.R;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.core.widgets.flowtag.FlowTagLayout;
import com.lib.core.widgets.other.CircleProgressView;
import com.lib.core.widgets.other.CustomScrollView;
import com.lib.core.widgets.other.MultipleStatusView;

/**
 * The type parameter lets this binding serve PersonInfoActivity or a subclass of it, while the
 * assignments still reach the fields declared on PersonInfoActivity. Implementing Unbinder gives
 * the holder one call, unbind, to release every view and listener set up here.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value is how unbind tells that
   * it has already run. It is protected so a subclass binding can reach the same activity.
   */
  protected T target;

  /**
   * Same object as target.mTvLoveSignPraiseNum. It is held here too because unbind nulls the
   * activity's fields before it detaches listeners, and would otherwise have no reference left to
   * call setOnClickListener(null) on.
   */
  private View signPraiseNumView;

  /**
   * Mirrors target.mTvTitleLeft for the same reason: unbind needs it to remove the listener after
   * the activity field is already null.
   */
  private View titleLeftView;

  private View rightReportView;

  private View goHomeView;

  private View sayHiView;

  /**
   * Holds the rl_praise_count view, not tv_praise_count, because the listener is attached to the
   * former only.
   */
  private View praiseCountView;

  private View contactView;

  /**
   * This view and the next field hold two different ids, tv_liao and rl_liao. Each carries its own
   * listener and must be detached separately.
   */
  private View liaoView;

  private View liaoLayoutView;

  /**
   * Last of the ten saved listener views. Adding a listener in the constructor needs a matching
   * field here and a matching removal in unbind.
   */
  private View knowMoreView;

  /**
   * Marked to run on the main thread, since it touches views and attaches listeners. Every lookup
   * is required. A missing id or a view of the wrong class makes Butter Knife throw
   * IllegalStateException, naming the field from the description string. Because assignments
   * happen in order, a failure leaves every earlier field already set on target.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    // Stored first so unbind has the reference. The anonymous listeners capture the final
    // parameter instead, so they reach the activity without going through this field.
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener. It always
    // holds the lookup made just before the cast and listener that follow.
    View view;
    // findRequiredViewAsType searches the hierarchy under source for the id and returns the view
    // cast to the requested class. So mCpvDegree receives a CircleProgressView rather than a plain
    // View.
    target.mCpvDegree = Utils.findRequiredViewAsType(source, R.id.cpv_degree, "field 'mCpvDegree'", CircleProgressView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvTitleNickname = Utils.findRequiredViewAsType(source, R.id.tv_title_nickname, "field 'mTvTitleNickname'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The only lookup here with no cast. mLineSayhiList receives whatever View the id resolves to,
    // so the field must be declared as View.
    target.mLineSayhiList = Utils.findRequiredView(source, R.id.line_sayhi_list, "field 'mLineSayhiList'");
    target.mRlDetailLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail_layout, "field 'mRlDetailLayout'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvProfessionType = Utils.findRequiredViewAsType(source, R.id.tv_profession_type, "field 'mTvProfessionType'", TextView.class);
    target.mTvBeautyValue = Utils.findRequiredViewAsType(source, R.id.tv_beauty_value, "field 'mTvBeautyValue'", TextView.class);
    target.mTvLovePurpose = Utils.findRequiredViewAsType(source, R.id.tv_love_purpose, "field 'mTvLovePurpose'", TextView.class);
    target.mTvTextDegree = Utils.findRequiredViewAsType(source, R.id.tv_text_degree, "field 'mTvTextDegree'", TextView.class);
    // ConvenientBanner and WrapRecyclerView come from libraries. The cast fails if the layout
    // places a different widget class at these ids.
    target.mConvenientBannerMsg = Utils.findRequiredViewAsType(source, R.id.convenient_banner_msg, "field 'mConvenientBannerMsg'", ConvenientBanner.class);
    target.mWrapRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.wrap_recyclerview_horizontal, "field 'mWrapRecyclerviewHorizontal'", WrapRecyclerView.class);
    // Lookup and cast are split because the same view also needs a listener. The description names
    // both the field and onClick, so a missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_love_sign_praise_num, "field 'mTvLoveSignPraiseNum' and method 'onClick'");
    // castView then checks the found view against TextView. A mismatch throws naming only the
    // field, since the listener part needs nothing beyond View.
    target.mTvLoveSignPraiseNum = Utils.castView(view, R.id.tv_love_sign_praise_num, "field 'mTvLoveSignPraiseNum'", TextView.class);
    // Saved before the listener is attached, so unbind can detach it later even after target's
    // field is null.
    signPraiseNumView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is being handled, until the re-enable it posts to the main thread runs. A fast second
    // tap on another of these ten views is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick. That method receives the clicked view
        // and has to tell the ten sources apart from it.
        target.onClick(v);
      }
    });
    // The long run of plain lookups that follows attaches no listener. These views are only stored
    // on target, and clicks on them are not routed through this class.
    target.mTvLoveBaseHeartOs = Utils.findRequiredViewAsType(source, R.id.tv_love_base_heart_os, "field 'mTvLoveBaseHeartOs'", TextView.class);
    target.mRlLoveHeartOsLayout = Utils.findRequiredViewAsType(source, R.id.rl_love_heart_os_layout, "field 'mRlLoveHeartOsLayout'", RelativeLayout.class);
    target.mTvMainBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_main_base_info, "field 'mTvMainBaseInfo'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mLlNickNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_nick_name_layout, "field 'mLlNickNameLayout'", LinearLayout.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mLlRealNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_real_name_layout, "field 'mLlRealNameLayout'", LinearLayout.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mLlSexLayout = Utils.findRequiredViewAsType(source, R.id.ll_sex_layout, "field 'mLlSexLayout'", LinearLayout.class);
    // Example of a failed lookup: if the inflated layout had no R.id.tv_age, this call would throw
    // and the message would name field 'mTvAge'. Binding stops with the fields above already
    // assigned.
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlAgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_age_layout, "field 'mLlAgeLayout'", LinearLayout.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mLlHeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_height_layout, "field 'mLlHeightLayout'", LinearLayout.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mLlEducationLayout = Utils.findRequiredViewAsType(source, R.id.ll_education_layout, "field 'mLlEducationLayout'", LinearLayout.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mLlMarriageLayout = Utils.findRequiredViewAsType(source, R.id.ll_marriage_layout, "field 'mLlMarriageLayout'", LinearLayout.class);
    target.mTvLivePlace = Utils.findRequiredViewAsType(source, R.id.tv_live_place, "field 'mTvLivePlace'", TextView.class);
    target.mLlLivePlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_place_layout, "field 'mLlLivePlaceLayout'", LinearLayout.class);
    target.mTvSalaryRange = Utils.findRequiredViewAsType(source, R.id.tv_salary_range, "field 'mTvSalaryRange'", TextView.class);
    target.mLlSalaryRangeLayout = Utils.findRequiredViewAsType(source, R.id.ll_salary_range_layout, "field 'mLlSalaryRangeLayout'", LinearLayout.class);
    target.mTvHouseStatus = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'mTvHouseStatus'", TextView.class);
    target.mLlHouseStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_house_status_layout, "field 'mLlHouseStatusLayout'", LinearLayout.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mLlCarStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_status_layout, "field 'mLlCarStatusLayout'", LinearLayout.class);
    target.mTvBaseQq = Utils.findRequiredViewAsType(source, R.id.tv_base_qq, "field 'mTvBaseQq'", TextView.class);
    target.mLlQqLayout = Utils.findRequiredViewAsType(source, R.id.ll_qq_layout, "field 'mLlQqLayout'", LinearLayout.class);
    target.mTvBaseWechat = Utils.findRequiredViewAsType(source, R.id.tv_base_wechat, "field 'mTvBaseWechat'", TextView.class);
    target.mLlWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wechat_layout, "field 'mLlWechatLayout'", LinearLayout.class);
    target.mRlMainBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_main_base_info, "field 'mRlMainBaseInfo'", RelativeLayout.class);
    target.mTvMainBaseInterest = Utils.findRequiredViewAsType(source, R.id.tv_main_base_interest, "field 'mTvMainBaseInterest'", TextView.class);
    // FlowTagLayout comes from com.lib.core. Like every other field here, it is filled only if the
    // layout uses exactly that class at flow_tag_layout.
    target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag_layout, "field 'mFlowTagLayout'", FlowTagLayout.class);
    target.mRlMainBaseInterest = Utils.findRequiredViewAsType(source, R.id.rl_main_base_interest, "field 'mRlMainBaseInterest'", RelativeLayout.class);
    target.mTvMainBaseLove = Utils.findRequiredViewAsType(source, R.id.tv_main_base_love, "field 'mTvMainBaseLove'", TextView.class);
    target.mTvLoveDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_love_declaration, "field 'mTvLoveDeclaration'", TextView.class);
    target.mRlMainBaseLove = Utils.findRequiredViewAsType(source, R.id.rl_main_base_love, "field 'mRlMainBaseLove'", RelativeLayout.class);
    target.mTvMainBaseSelectMate = Utils.findRequiredViewAsType(source, R.id.tv_main_base_select_mate, "field 'mTvMainBaseSelectMate'", TextView.class);
    target.mTvMateAge = Utils.findRequiredViewAsType(source, R.id.tv_mate_age, "field 'mTvMateAge'", TextView.class);
    target.mLlMateAgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_age_layout, "field 'mLlMateAgeLayout'", LinearLayout.class);
    target.mTvMateHeight = Utils.findRequiredViewAsType(source, R.id.tv_mate_height, "field 'mTvMateHeight'", TextView.class);
    target.mLlMateHeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_height_layout, "field 'mLlMateHeightLayout'", LinearLayout.class);
    target.mTvMateLivePlace = Utils.findRequiredViewAsType(source, R.id.tv_mate_live_place, "field 'mTvMateLivePlace'", TextView.class);
    target.mLlMateLivePlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_live_place_layout, "field 'mLlMateLivePlaceLayout'", LinearLayout.class);
    target.mTvMateSalaryRange = Utils.findRequiredViewAsType(source, R.id.tv_mate_salary_range, "field 'mTvMateSalaryRange'", TextView.class);
    target.mLlMateSalaryRangeLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_salary_range_layout, "field 'mLlMateSalaryRangeLayout'", LinearLayout.class);
    target.mTvMateEducation = Utils.findRequiredViewAsType(source, R.id.tv_mate_education, "field 'mTvMateEducation'", TextView.class);
    target.mLlMateEducationLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_education_layout, "field 'mLlMateEducationLayout'", LinearLayout.class);
    target.mTvMateMarriageStatus = Utils.findRequiredViewAsType(source, R.id.tv_mate_marriage_status, "field 'mTvMateMarriageStatus'", TextView.class);
    target.mLlMateMarriageStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_mate_marriage_status_layout, "field 'mLlMateMarriageStatusLayout'", LinearLayout.class);
    target.mRlMainBaseSelectMate = Utils.findRequiredViewAsType(source, R.id.rl_main_base_select_mate, "field 'mRlMainBaseSelectMate'", RelativeLayout.class);
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    target.mTvMainBaseArchives = Utils.findRequiredViewAsType(source, R.id.tv_main_base_archives, "field 'mTvMainBaseArchives'", TextView.class);
    target.mTvArchivesPlace = Utils.findRequiredViewAsType(source, R.id.tv_archives_place, "field 'mTvArchivesPlace'", TextView.class);
    target.mLlArchivesPlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_place_layout, "field 'mLlArchivesPlaceLayout'", LinearLayout.class);
    target.mTvArchivesResidence = Utils.findRequiredViewAsType(source, R.id.tv_archives_residence, "field 'mTvArchivesResidence'", TextView.class);
    target.mLlArchivesResidenceLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_residence_layout, "field 'mLlArchivesResidenceLayout'", LinearLayout.class);
    target.mTvArchivesNation = Utils.findRequiredViewAsType(source, R.id.tv_archives_nation, "field 'mTvArchivesNation'", TextView.class);
    target.mLlArchivesNationLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_nation_layout, "field 'mLlArchivesNationLayout'", LinearLayout.class);
    target.mTvArchivesZodiac = Utils.findRequiredViewAsType(source, R.id.tv_archives_zodiac, "field 'mTvArchivesZodiac'", TextView.class);
    target.mLlArchivesZodiacLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_zodiac_layout, "field 'mLlArchivesZodiacLayout'", LinearLayout.class);
    target.mTvArchivesConstellation = Utils.findRequiredViewAsType(source, R.id.tv_archives_constellation, "field 'mTvArchivesConstellation'", TextView.class);
    target.mLlArchivesConstellationLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_constellation_layout, "field 'mLlArchivesConstellationLayout'", LinearLayout.class);
    target.mTvArchivesBloodType = Utils.findRequiredViewAsType(source, R.id.tv_archives_blood_type, "field 'mTvArchivesBloodType'", TextView.class);
    target.mLlArchivesBloodTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_blood_type_layout, "field 'mLlArchivesBloodTypeLayout'", LinearLayout.class);
    target.mTvArchivesHealthWeight = Utils.findRequiredViewAsType(source, R.id.tv_archives_health_weight, "field 'mTvArchivesHealthWeight'", TextView.class);
    target.mLlArchivesHealthWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_health_weight_layout, "field 'mLlArchivesHealthWeightLayout'", LinearLayout.class);
    target.mTvArchivesBelief = Utils.findRequiredViewAsType(source, R.id.tv_archives_belief, "field 'mTvArchivesBelief'", TextView.class);
    target.mLlArchivesBeliefLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_belief_layout, "field 'mLlArchivesBeliefLayout'", LinearLayout.class);
    target.mTvArchivesIfDrink = Utils.findRequiredViewAsType(source, R.id.tv_archives_if_drink, "field 'mTvArchivesIfDrink'", TextView.class);
    target.mLlArchivesIfDrinkLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_if_drink_layout, "field 'mLlArchivesIfDrinkLayout'", LinearLayout.class);
    target.mTvArchivesIfSmoke = Utils.findRequiredViewAsType(source, R.id.tv_archives_if_smoke, "field 'mTvArchivesIfSmoke'", TextView.class);
    target.mLlArchivesIfSmokeLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_if_smoke_layout, "field 'mLlArchivesIfSmokeLayout'", LinearLayout.class);
    target.mTvArchivesLifeCycle = Utils.findRequiredViewAsType(source, R.id.tv_archives_life_cycle, "field 'mTvArchivesLifeCycle'", TextView.class);
    target.mLlArchivesLifeCycleLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_life_cycle_layout, "field 'mLlArchivesLifeCycleLayout'", LinearLayout.class);
    target.mTvArchivesWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_archives_work_status, "field 'mTvArchivesWorkStatus'", TextView.class);
    target.mLlArchivesWorkStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_archives_work_status_layout, "field 'mLlArchivesWorkStatusLayout'", LinearLayout.class);
    target.mRlMainBaseArchives = Utils.findRequiredViewAsType(source, R.id.rl_main_base_archives, "field 'mRlMainBaseArchives'", RelativeLayout.class);
    target.mTvMainBaseEdu = Utils.findRequiredViewAsType(source, R.id.tv_main_base_edu, "field 'mTvMainBaseEdu'", TextView.class);
    target.mTvEduTime = Utils.findRequiredViewAsType(source, R.id.tv_edu_time, "field 'mTvEduTime'", TextView.class);
    target.mLlEduTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_edu_time_layout, "field 'mLlEduTimeLayout'", LinearLayout.class);
    target.mTvEduSchool = Utils.findRequiredViewAsType(source, R.id.tv_edu_school, "field 'mTvEduSchool'", TextView.class);
    target.mLlEduSchoolLayout = Utils.findRequiredViewAsType(source, R.id.ll_edu_school_layout, "field 'mLlEduSchoolLayout'", LinearLayout.class);
    target.mTvEduMajor = Utils.findRequiredViewAsType(source, R.id.tv_edu_major, "field 'mTvEduMajor'", TextView.class);
    target.mLlEduMajorLayout = Utils.findRequiredViewAsType(source, R.id.ll_edu_major_layout, "field 'mLlEduMajorLayout'", LinearLayout.class);
    target.mRlMainBaseEdu = Utils.findRequiredViewAsType(source, R.id.rl_main_base_edu, "field 'mRlMainBaseEdu'", RelativeLayout.class);
    target.mTvMainBaseWork = Utils.findRequiredViewAsType(source, R.id.tv_main_base_work, "field 'mTvMainBaseWork'", TextView.class);
    // Field and id both spell wrok. Renaming one side without the other breaks either compilation
    // or the lookup.
    target.mTvWrokDuty = Utils.findRequiredViewAsType(source, R.id.tv_wrok_duty, "field 'mTvWrokDuty'", TextView.class);
    target.mLlWrokDutyLayout = Utils.findRequiredViewAsType(source, R.id.ll_wrok_duty_layout, "field 'mLlWrokDutyLayout'", LinearLayout.class);
    target.mTvWrokIndustry = Utils.findRequiredViewAsType(source, R.id.tv_wrok_industry, "field 'mTvWrokIndustry'", TextView.class);
    target.mLlWrokIndustryLayout = Utils.findRequiredViewAsType(source, R.id.ll_wrok_industry_layout, "field 'mLlWrokIndustryLayout'", LinearLayout.class);
    target.mTvWrokCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_wrok_company_type, "field 'mTvWrokCompanyType'", TextView.class);
    target.mLlWrokCompanyTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_wrok_company_type_layout, "field 'mLlWrokCompanyTypeLayout'", LinearLayout.class);
    target.mRlMainBaseWrok = Utils.findRequiredViewAsType(source, R.id.rl_main_base_wrok, "field 'mRlMainBaseWrok'", RelativeLayout.class);
    // These ids mix in camel case, as in tv_main_base_lovePlan. They must match the layout
    // exactly, because R.id constants are case-sensitive.
    target.mTvMainBaseLovePlan = Utils.findRequiredViewAsType(source, R.id.tv_main_base_lovePlan, "field 'mTvMainBaseLovePlan'", TextView.class);
    target.mTvLovePlanMarriagePlan = Utils.findRequiredViewAsType(source, R.id.tv_lovePlan_marriage_plan, "field 'mTvLovePlanMarriagePlan'", TextView.class);
    target.mLlLovePlanMarriagePlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_lovePlan_marriage_plan_layout, "field 'mLlLovePlanMarriagePlanLayout'", LinearLayout.class);
    target.mTvLovePlanWantKid = Utils.findRequiredViewAsType(source, R.id.tv_lovePlan_want_kid, "field 'mTvLovePlanWantKid'", TextView.class);
    target.mLlLovePlanWantKidLayout = Utils.findRequiredViewAsType(source, R.id.ll_lovePlan_want_kid_layout, "field 'mLlLovePlanWantKidLayout'", LinearLayout.class);
    target.mTvLovePlanWithParents = Utils.findRequiredViewAsType(source, R.id.tv_lovePlan_with_parents, "field 'mTvLovePlanWithParents'", TextView.class);
    target.mLlLovePlanWithParentsLayout = Utils.findRequiredViewAsType(source, R.id.ll_lovePlan_with_parents_layout, "field 'mLlLovePlanWithParentsLayout'", LinearLayout.class);
    target.mTvLovePlanCookLevel = Utils.findRequiredViewAsType(source, R.id.tv_lovePlan_cook_level, "field 'mTvLovePlanCookLevel'", TextView.class);
    target.mLlLovePlanCookLevelLayout = Utils.findRequiredViewAsType(source, R.id.ll_lovePlan_cook_level_layout, "field 'mLlLovePlanCookLevelLayout'", LinearLayout.class);
    target.mTvLovePlanHouseWork = Utils.findRequiredViewAsType(source, R.id.tv_lovePlan_house_work, "field 'mTvLovePlanHouseWork'", TextView.class);
    target.mLlLovePlanHouseWorkLayout = Utils.findRequiredViewAsType(source, R.id.ll_lovePlan_house_work_layout, "field 'mLlLovePlanHouseWorkLayout'", LinearLayout.class);
    target.mLlMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'mLlMainLayout'", LinearLayout.class);
    target.mRlMainBaseLovePlan = Utils.findRequiredViewAsType(source, R.id.rl_main_base_lovePlan, "field 'mRlMainBaseLovePlan'", RelativeLayout.class);
    // The remaining listener views follow the same order as the first: find, cast, save into a
    // private field, attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTvTitleLeft' and method 'onClick'");
    target.mTvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_report, "field 'mTvRightReport' and method 'onClick'");
    target.mTvRightReport = Utils.castView(view, R.id.tv_right_report, "field 'mTvRightReport'", TextView.class);
    rightReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Image views are cast to ImageView. Changing the layout element to another class makes
    // binding fail at this cast.
    view = Utils.findRequiredView(source, R.id.iv_go_home, "field 'mIvGoHome' and method 'onClick'");
    target.mIvGoHome = Utils.castView(view, R.id.iv_go_home, "field 'mIvGoHome'", ImageView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_say_hi, "field 'mIvSayHi' and method 'onClick'");
    target.mIvSayHi = Utils.castView(view, R.id.iv_say_hi, "field 'mIvSayHi'", ImageView.class);
    sayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTvPraiseCount gets no listener of its own. Clicks are bound on the separate id
    // rl_praise_count just below, with a RelativeLayout cast.
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_praise_count, "field 'mRlPraiseCount' and method 'onClick'");
    target.mRlPraiseCount = Utils.castView(view, R.id.rl_praise_count, "field 'mRlPraiseCount'", RelativeLayout.class);
    praiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the praise count. The text view is plain, and the click listener sits on
    // rl_contact.
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'mRlContact' and method 'onClick'");
    target.mRlContact = Utils.castView(view, R.id.rl_contact, "field 'mRlContact'", RelativeLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_liao and rl_liao each get a listener. A click handled by either reaches onClick with that
    // view, so onClick must accept both ids.
    view = Utils.findRequiredView(source, R.id.tv_liao, "field 'mTvLiao' and method 'onClick'");
    target.mTvLiao = Utils.castView(view, R.id.tv_liao, "field 'mTvLiao'", TextView.class);
    liaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liao, "field 'mRlLiao' and method 'onClick'");
    target.mRlLiao = Utils.castView(view, R.id.rl_liao, "field 'mRlLiao'", RelativeLayout.class);
    liaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    // MultipleStatusView and CustomScrollView are widget classes from com.lib.core. The lookup
    // fails if the layout uses a different class at these ids.
    target.mMainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mMainMultiplestatusview'", MultipleStatusView.class);
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mSvMain'", CustomScrollView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mLlSchoolLayout = Utils.findRequiredViewAsType(source, R.id.ll_school_layout, "field 'mLlSchoolLayout'", LinearLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
    // The field mTvKnowMore is bound to the id tv_known_more. The names differ, so search the
    // layout by the id, not by the field name.
    view = Utils.findRequiredView(source, R.id.tv_known_more, "field 'mTvKnowMore' and method 'onClick'");
    target.mTvKnowMore = Utils.castView(view, R.id.tv_known_more, "field 'mTvKnowMore'", TextView.class);
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field mTvActiveTime maps to the id tv_active_time_recently. This is the last binding, so
    // a failure here leaves every earlier field and all ten listeners already set.
    target.mTvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time_recently, "field 'mTvActiveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clearing use one reference. this.target
    // itself is cleared only at the very end.
    T target = this.target;
    // Second-call guard. The first unbind sets this.target to null at its end, so a repeat call
    // lands here and throws "Bindings already cleared." instead of failing on the nulls below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references into the view tree. The list has to cover
    // every field the constructor assigned, or the one left out keeps pointing at its view.
    target.mCpvDegree = null;
    target.mTvDegree = null;
    target.mRelativeLayout = null;
    target.mTvTitleNickname = null;
    target.mTvContent = null;
    // mLineSayhiList is cleared like the others even though it was bound as a plain View with no
    // cast.
    target.mLineSayhiList = null;
    target.mRlDetailLayout = null;
    target.mIvAvatar = null;
    target.mTvProfessionType = null;
    target.mTvBeautyValue = null;
    target.mTvLovePurpose = null;
    target.mTvTextDegree = null;
    target.mConvenientBannerMsg = null;
    target.mWrapRecyclerviewHorizontal = null;
    // The activity field is cleared here, but its listener stays attached until signPraiseNumView
    // is handled further down.
    target.mTvLoveSignPraiseNum = null;
    target.mTvLoveBaseHeartOs = null;
    target.mRlLoveHeartOsLayout = null;
    target.mTvMainBaseInfo = null;
    target.mTvNickName = null;
    target.mLlNickNameLayout = null;
    target.mTvRealName = null;
    target.mLlRealNameLayout = null;
    target.mTvSex = null;
    target.mLlSexLayout = null;
    target.mTvAge = null;
    target.mLlAgeLayout = null;
    target.mTvHeight = null;
    target.mLlHeightLayout = null;
    target.mTvEducation = null;
    target.mLlEducationLayout = null;
    target.mTvMarriage = null;
    target.mLlMarriageLayout = null;
    target.mTvLivePlace = null;
    target.mLlLivePlaceLayout = null;
    target.mTvSalaryRange = null;
    target.mLlSalaryRangeLayout = null;
    target.mTvHouseStatus = null;
    target.mLlHouseStatusLayout = null;
    target.mTvCarStatus = null;
    target.mLlCarStatusLayout = null;
    target.mTvBaseQq = null;
    target.mLlQqLayout = null;
    target.mTvBaseWechat = null;
    target.mLlWechatLayout = null;
    target.mRlMainBaseInfo = null;
    target.mTvMainBaseInterest = null;
    target.mFlowTagLayout = null;
    target.mRlMainBaseInterest = null;
    target.mTvMainBaseLove = null;
    target.mTvLoveDeclaration = null;
    target.mRlMainBaseLove = null;
    target.mTvMainBaseSelectMate = null;
    target.mTvMateAge = null;
    target.mLlMateAgeLayout = null;
    target.mTvMateHeight = null;
    target.mLlMateHeightLayout = null;
    target.mTvMateLivePlace = null;
    target.mLlMateLivePlaceLayout = null;
    target.mTvMateSalaryRange = null;
    target.mLlMateSalaryRangeLayout = null;
    target.mTvMateEducation = null;
    target.mLlMateEducationLayout = null;
    target.mTvMateMarriageStatus = null;
    target.mLlMateMarriageStatusLayout = null;
    target.mRlMainBaseSelectMate = null;
    target.mLlMoreInfo = null;
    target.mTvMainBaseArchives = null;
    target.mTvArchivesPlace = null;
    target.mLlArchivesPlaceLayout = null;
    target.mTvArchivesResidence = null;
    target.mLlArchivesResidenceLayout = null;
    target.mTvArchivesNation = null;
    target.mLlArchivesNationLayout = null;
    target.mTvArchivesZodiac = null;
    target.mLlArchivesZodiacLayout = null;
    target.mTvArchivesConstellation = null;
    target.mLlArchivesConstellationLayout = null;
    target.mTvArchivesBloodType = null;
    target.mLlArchivesBloodTypeLayout = null;
    target.mTvArchivesHealthWeight = null;
    target.mLlArchivesHealthWeightLayout = null;
    target.mTvArchivesBelief = null;
    target.mLlArchivesBeliefLayout = null;
    target.mTvArchivesIfDrink = null;
    target.mLlArchivesIfDrinkLayout = null;
    target.mTvArchivesIfSmoke = null;
    target.mLlArchivesIfSmokeLayout = null;
    target.mTvArchivesLifeCycle = null;
    target.mLlArchivesLifeCycleLayout = null;
    target.mTvArchivesWorkStatus = null;
    target.mLlArchivesWorkStatusLayout = null;
    target.mRlMainBaseArchives = null;
    target.mTvMainBaseEdu = null;
    target.mTvEduTime = null;
    target.mLlEduTimeLayout = null;
    target.mTvEduSchool = null;
    target.mLlEduSchoolLayout = null;
    target.mTvEduMajor = null;
    target.mLlEduMajorLayout = null;
    target.mRlMainBaseEdu = null;
    target.mTvMainBaseWork = null;
    target.mTvWrokDuty = null;
    target.mLlWrokDutyLayout = null;
    target.mTvWrokIndustry = null;
    target.mLlWrokIndustryLayout = null;
    target.mTvWrokCompanyType = null;
    target.mLlWrokCompanyTypeLayout = null;
    target.mRlMainBaseWrok = null;
    target.mTvMainBaseLovePlan = null;
    target.mTvLovePlanMarriagePlan = null;
    target.mLlLovePlanMarriagePlanLayout = null;
    target.mTvLovePlanWantKid = null;
    target.mLlLovePlanWantKidLayout = null;
    target.mTvLovePlanWithParents = null;
    target.mLlLovePlanWithParentsLayout = null;
    target.mTvLovePlanCookLevel = null;
    target.mLlLovePlanCookLevelLayout = null;
    target.mTvLovePlanHouseWork = null;
    target.mLlLovePlanHouseWorkLayout = null;
    target.mLlMainLayout = null;
    target.mRlMainBaseLovePlan = null;
    // From here the fields that also had listeners are cleared. Their listeners are removed
    // separately below, through this class's saved views.
    target.mTvTitleLeft = null;
    target.mTvRightReport = null;
    target.mIvGoHome = null;
    target.mIvSayHi = null;
    target.mTvPraiseCount = null;
    target.mRlPraiseCount = null;
    target.mTvContact = null;
    target.mRlContact = null;
    target.mTvLiao = null;
    target.mRlLiao = null;
    target.mLlLayout = null;
    target.mMainMultiplestatusview = null;
    target.mSvMain = null;
    target.mTvSchool = null;
    target.mLlSchoolLayout = null;
    target.mTvTitleName = null;
    target.mRlTitleLayout = null;
    target.mTvKnowMore = null;
    target.mTvActiveTime = null;

    // Listener removal comes after the target fields are cleared, which is why it uses this
    // class's own saved views. Setting null also drops the anonymous listener that holds the
    // activity through the captured target.
    signPraiseNumView.setOnClickListener(null);
    // Clearing the saved view afterwards leaves this binding holding no views. Each of the ten
    // fields follows the same two steps.
    signPraiseNumView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    rightReportView.setOnClickListener(null);
    rightReportView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    sayHiView.setOnClickListener(null);
    sayHiView = null;
    praiseCountView.setOnClickListener(null);
    praiseCountView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    liaoView.setOnClickListener(null);
    liaoView = null;
    // rl_liao's listener is removed apart from tv_liao's, since each view carried its own.
    liaoLayoutView.setOnClickListener(null);
    liaoLayoutView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;

    // Done last. This is the value the guard above tests on any later call, and it releases the
    // binding's hold on the activity.
    this.target = null;
  }
}
