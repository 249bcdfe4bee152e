/*
 * Shows another user's profile and turns taps on it into presenter requests or navigation routes.
 * initView wires the views, adapters, popup and banner, then initData asks the presenter for emoji
 * tags and for the profile of userId. The presenter answers through the show* overrides, and
 * showPersonInfo hands the profile to bindPersonInfo, which fills or hides each row and section.
 * Taps reach handleAction through onClick and the list and banner listeners; it checks the
 * love_tourist preference first and then runs the action, all but the picture viewer refused when
 * both users share a gender. EventBus events update the order status, the viewer's gender and the
 * greeting banner between the register in initView and the unregister in onDestroy.
 */
package com.dallavia.love.ui.person.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dallavia.love.R;
import com.dallavia.love.callback.SpaceItemDecoration;
import com.dallavia.love.common.callback.ResultCallback;
import com.dallavia.love.common.category.ReportPopupWindow;
import com.dallavia.love.common.dialog.SoftInputDialog;
import com.dallavia.love.common.event.GenderEvent;
import com.dallavia.love.common.event.MessageEvent;
import com.dallavia.love.data.entity.BaseArchivesInfo;
import com.dallavia.love.data.entity.BaseEduInfo;
import com.dallavia.love.data.entity.BaseLovePlanInfo;
import com.dallavia.love.data.entity.BaseWorkInfo;
import com.dallavia.love.data.entity.BasicBean;
import com.dallavia.love.data.entity.EmojiInfo;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.HeartOs;
import com.dallavia.love.data.entity.LoveOrderInfo;
import com.dallavia.love.data.entity.LovePicBean;
import com.dallavia.love.data.entity.MateBean;
import com.dallavia.love.data.entity.MessageBean;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.OtherBean;
import com.dallavia.love.data.entity.PersonInfo;
import com.dallavia.love.data.entity.RankBean;
import com.dallavia.love.data.entity.UserAvatarBean;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.dallavia.love.ui.main.adapter.RankAdapter;
import com.dallavia.love.ui.person.adapter.PersonPicAdapter;
import com.dallavia.love.ui.person.adapter.TallyPersonInfoAdapter;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.dallavia.love.ui.person.model.PersonInfoModel;
import com.dallavia.love.ui.person.presenter.PersonInfoPresenter;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.CommonEvent;
import com.lib.business.common.event.LiaoEvent;
import com.lib.business.config.ImageConfig;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.imageloader.ImageLoader;
import com.lib.core.widgets.flowtag.FlowTagLayout;
import com.lib.core.widgets.other.CircleProgressView;
import com.lib.core.widgets.other.CustomScrollView;
import com.lib.core.widgets.other.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The show* overrides below are how the presenter reports back into the UI, while mPresenter
 * carries requests out; most of them change fields that later taps read.
 */
public class PersonInfoActivity extends  BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.PersonInfoView {

    /**
     * Id of the profile owner, assigned from the "userId" Intent extra by the generated ARouter
     * injector; every presenter request and route on this screen passes it on. It must not be
     * private because that injector assigns it directly.
     */
    String userId;

    @BindView(R.id.tv_base_qq)
    TextView mTvBaseQq;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.cpv_degree)
    CircleProgressView mCpvDegree;
    @BindView(R.id.tv_degree)
    TextView mTvDegree;
    @BindView(R.id.rl_detail_layout)
    RelativeLayout mRlDetailLayout;
    @BindView(R.id.tv_right_report)
    TextView mTvRightReport;
    @BindView(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_nickname)
    TextView mTvTitleNickname;
    @BindView(R.id.rl_title_layout)
    RelativeLayout mRlTitleLayout;
    @BindView(R.id.ll_nick_name_layout)
    LinearLayout mLlNickNameLayout;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.ll_real_name_layout)
    LinearLayout mLlRealNameLayout;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.ll_sex_layout)
    LinearLayout mLlSexLayout;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_age_layout)
    LinearLayout mLlAgeLayout;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_height_layout)
    LinearLayout mLlHeightLayout;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.ll_education_layout)
    LinearLayout mLlEducationLayout;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.ll_school_layout)
    LinearLayout mLlSchoolLayout;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_marriage_layout)
    LinearLayout mLlMarriageLayout;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.ll_live_place_layout)
    LinearLayout mLlLivePlaceLayout;
    @BindView(R.id.tv_live_place)
    TextView mTvLivePlace;
    @BindView(R.id.ll_salary_range_layout)
    LinearLayout mLlSalaryRangeLayout;
    @BindView(R.id.tv_salary_range)
    TextView mTvSalaryRange;
    @BindView(R.id.ll_qq_layout)
    LinearLayout mLlQqLayout;
    @BindView(R.id.ll_wechat_layout)
    LinearLayout mLlWechatLayout;
    @BindView(R.id.tv_base_wechat)
    TextView mTvBaseWechat;
    @BindView(R.id.rl_main_base_info)
    RelativeLayout mRlMainBaseInfo;
    @BindView(R.id.tv_main_base_info)
    TextView mTvMainBaseInfo;
    @BindView(R.id.tv_main_base_interest)
    TextView mTvMainBaseInterest;
    @BindView(R.id.rl_main_base_interest)
    RelativeLayout mRlMainBaseInterest;
    @BindView(R.id.tv_main_base_select_mate)
    TextView mTvMainBaseSelectMate;
    @BindView(R.id.rl_main_base_select_mate)
    RelativeLayout mRlMainBaseSelectMate;
    @BindView(R.id.sv_main)
    CustomScrollView mSvMain;
    @BindView(R.id.flow_tag_layout)
    FlowTagLayout mFlowTagLayout;
    @BindView(R.id.tv_profession_type)
    TextView mTvProfessionType;
    @BindView(R.id.tv_beauty_value)
    TextView mTvBeautyValue;
    @BindView(R.id.tv_love_purpose)
    TextView mTvLovePurpose;
    @BindView(R.id.ll_mate_height_layout)
    LinearLayout mLlMateHeightLayout;
    @BindView(R.id.tv_mate_height)
    TextView mTvMateHeight;
    @BindView(R.id.ll_mate_age_layout)
    LinearLayout mLlMateAgeLayout;
    @BindView(R.id.tv_mate_age)
    TextView mTvMateAge;
    @BindView(R.id.ll_mate_education_layout)
    LinearLayout mLlMateEducationLayout;
    @BindView(R.id.tv_mate_education)
    TextView mTvMateEducation;
    @BindView(R.id.ll_mate_marriage_status_layout)
    LinearLayout mLlMateMarriageStatusLayout;
    @BindView(R.id.tv_mate_marriage_status)
    TextView mTvMateMarriageStatus;
    @BindView(R.id.ll_mate_salary_range_layout)
    LinearLayout mLlMateSalaryRangeLayout;
    @BindView(R.id.tv_mate_salary_range)
    TextView mTvMateSalaryRange;
    @BindView(R.id.ll_mate_live_place_layout)
    LinearLayout mLlMateLivePlaceLayout;
    @BindView(R.id.tv_mate_live_place)
    TextView mTvMateLivePlace;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_love_heart_os_layout)
    RelativeLayout mRlLoveHeartOsLayout;
    @BindView(R.id.tv_love_base_heart_os)
    TextView mTvLoveBaseHeartOs;
    @BindView(R.id.tv_love_sign_praise_num)
    TextView mTvLoveSignPraiseNum;
    @BindView(R.id.tv_love_declaration)
    TextView mTvLoveDeclaration;
    @BindView(R.id.convenient_banner_msg)
    ConvenientBanner mConvenientBannerMsg;
    @BindView(R.id.rl_main_base_love)
    RelativeLayout mRlMainBaseLove;
    @BindView(R.id.tv_main_base_love)
    TextView mTvMainBaseLove;
    @BindView(R.id.ll_house_status_layout)
    LinearLayout mLlHouseStatusLayout;
    @BindView(R.id.tv_house_status)
    TextView mTvHouseStatus;
    @BindView(R.id.ll_car_status_layout)
    LinearLayout mLlCarStatusLayout;
    @BindView(R.id.tv_car_status)
    TextView mTvCarStatus;
    @BindView(R.id.rl_main_base_archives)
    RelativeLayout mRlMainBaseArchives;
    @BindView(R.id.tv_main_base_archives)
    TextView mTvMainBaseArchives;
    @BindView(R.id.ll_archives_place_layout)
    LinearLayout mLlArchivesPlaceLayout;
    @BindView(R.id.tv_archives_place)
    TextView mTvArchivesPlace;
    @BindView(R.id.ll_archives_residence_layout)
    LinearLayout mLlArchivesResidenceLayout;
    @BindView(R.id.tv_archives_residence)
    TextView mTvArchivesResidence;
    @BindView(R.id.ll_archives_nation_layout)
    LinearLayout mLlArchivesNationLayout;
    @BindView(R.id.tv_archives_nation)
    TextView mTvArchivesNation;
    @BindView(R.id.ll_archives_zodiac_layout)
    LinearLayout mLlArchivesZodiacLayout;
    @BindView(R.id.tv_archives_zodiac)
    TextView mTvArchivesZodiac;
    @BindView(R.id.ll_archives_constellation_layout)
    LinearLayout mLlArchivesConstellationLayout;
    @BindView(R.id.tv_archives_constellation)
    TextView mTvArchivesConstellation;
    @BindView(R.id.ll_archives_blood_type_layout)
    LinearLayout mLlArchivesBloodTypeLayout;
    @BindView(R.id.tv_archives_blood_type)
    TextView mTvArchivesBloodType;
    @BindView(R.id.ll_archives_health_weight_layout)
    LinearLayout mLlArchivesHealthWeightLayout;
    @BindView(R.id.tv_archives_health_weight)
    TextView mTvArchivesHealthWeight;
    @BindView(R.id.ll_archives_belief_layout)
    LinearLayout mLlArchivesBeliefLayout;
    @BindView(R.id.tv_archives_belief)
    TextView mTvArchivesBelief;
    @BindView(R.id.ll_archives_if_drink_layout)
    LinearLayout mLlArchivesIfDrinkLayout;
    @BindView(R.id.tv_archives_if_drink)
    TextView mTvArchivesIfDrink;
    @BindView(R.id.ll_archives_if_smoke_layout)
    LinearLayout mLlArchivesIfSmokeLayout;
    @BindView(R.id.tv_archives_if_smoke)
    TextView mTvArchivesIfSmoke;
    @BindView(R.id.ll_archives_life_cycle_layout)
    LinearLayout mLlArchivesLifeCycleLayout;
    @BindView(R.id.tv_archives_life_cycle)
    TextView mTvArchivesLifeCycle;
    @BindView(R.id.ll_archives_work_status_layout)
    LinearLayout mLlArchivesWorkStatusLayout;
    @BindView(R.id.tv_archives_work_status)
    TextView mTvArchivesWorkStatus;
    @BindView(R.id.rl_main_base_wrok)
    RelativeLayout mRlMainBaseWrok;
    @BindView(R.id.tv_main_base_work)
    TextView mTvMainBaseWork;
    @BindView(R.id.wrap_recyclerview_horizontal)
    WrapRecyclerView mWrapRecyclerviewHorizontal;
    @BindView(R.id.ll_wrok_duty_layout)
    LinearLayout mLlWrokDutyLayout;
    @BindView(R.id.tv_wrok_duty)
    TextView mTvWrokDuty;
    @BindView(R.id.ll_wrok_industry_layout)
    LinearLayout mLlWrokIndustryLayout;
    @BindView(R.id.tv_wrok_industry)
    TextView mTvWrokIndustry;
    @BindView(R.id.ll_wrok_company_type_layout)
    LinearLayout mLlWrokCompanyTypeLayout;
    @BindView(R.id.tv_wrok_company_type)
    TextView mTvWrokCompanyType;
    @BindView(R.id.ll_edu_time_layout)
    LinearLayout mLlEduTimeLayout;
    @BindView(R.id.tv_edu_time)
    TextView mTvEduTime;
    @BindView(R.id.ll_edu_school_layout)
    LinearLayout mLlEduSchoolLayout;
    @BindView(R.id.tv_edu_school)
    TextView mTvEduSchool;
    @BindView(R.id.ll_edu_major_layout)
    LinearLayout mLlEduMajorLayout;
    @BindView(R.id.tv_edu_major)
    TextView mTvEduMajor;
    @BindView(R.id.rl_main_base_edu)
    RelativeLayout mRlMainBaseEdu;
    @BindView(R.id.tv_main_base_edu)
    TextView mTvMainBaseEdu;
    @BindView(R.id.ll_lovePlan_marriage_plan_layout)
    LinearLayout mLlLovePlanMarriagePlanLayout;
    @BindView(R.id.tv_lovePlan_marriage_plan)
    TextView mTvLovePlanMarriagePlan;
    @BindView(R.id.ll_lovePlan_want_kid_layout)
    LinearLayout mLlLovePlanWantKidLayout;
    @BindView(R.id.tv_lovePlan_want_kid)
    TextView mTvLovePlanWantKid;
    @BindView(R.id.ll_lovePlan_with_parents_layout)
    LinearLayout mLlLovePlanWithParentsLayout;
    @BindView(R.id.tv_lovePlan_with_parents)
    TextView mTvLovePlanWithParents;
    @BindView(R.id.ll_lovePlan_cook_level_layout)
    LinearLayout mLlLovePlanCookLevelLayout;
    @BindView(R.id.tv_lovePlan_cook_level)
    TextView mTvLovePlanCookLevel;
    @BindView(R.id.ll_lovePlan_house_work_layout)
    LinearLayout mLlLovePlanHouseWorkLayout;
    @BindView(R.id.tv_lovePlan_house_work)
    TextView mTvLovePlanHouseWork;
    @BindView(R.id.rl_main_base_lovePlan)
    RelativeLayout mRlMainBaseLovePlan;
    @BindView(R.id.tv_main_base_lovePlan)
    TextView mTvMainBaseLovePlan;
    @BindView(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @BindView(R.id.rl_praise_count)
    RelativeLayout mRlPraiseCount;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.rl_contact)
    RelativeLayout mRlContact;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.iv_say_hi)
    ImageView mIvSayHi;
    @BindView(R.id.line_sayhi_list)
    View mLineSayhiList;
    @BindView(R.id.tv_known_more)
    TextView mTvKnowMore;
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;
    @BindView(R.id.tv_liao)
    TextView mTvLiao;
    @BindView(R.id.rl_liao)
    RelativeLayout mRlLiao;
    @BindView(R.id.ll_main_layout)
    LinearLayout mLlMainLayout;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mMainMultiplestatusview;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_text_degree)
    TextView mTvTextDegree;
    @BindView(R.id.iv_go_home)
    ImageView mIvGoHome;
    @BindView(R.id.tv_active_time_recently)
    TextView mTvActiveTime;

    private ReportPopupWindow reportPopup;
    /**
     * Created in initFlowTag over baseLabels; bindPersonInfo refills baseLabels in place and then
     * notifies this adapter, so the list instance must stay the same.
     */
    private TallyPersonInfoAdapter tagAdapter;
    /**
     * Shows smallPics; a tapped position is later used as an index into bigPics, so both lists are
     * filled in the same order.
     */
    private PersonPicAdapter horizontalPicAdapter;

    /**
     * Created on the first contact action with a successful order and reused afterwards; its text
     * goes out through sayHiCallback.
     */
    private SoftInputDialog contactDialog;
    /**
     * Created on the first emoji greeting once emojiList has pages, then reused; its result goes
     * out through emojiCallback.
     */
    private SoftInputDialog emojiDialog;

    /**
     * Last profile bound. It is null until showPersonInfo delivers one, and onClick, handleAction
     * and onLiaoStatus read orderStatus and is_sign_praise from it.
     */
    private PersonInfo personInfo;
    private List<String> baseLabels = new ArrayList<>();
    /**
     * Pages of at most eight tag strings built by showTags. The list is passed to the say-hello
     * route and to the emoji dialog, and while it is empty handleAction(6) shows a hint instead.
     */
    private ArrayList<EmojiInfo> emojiList = new ArrayList<>();
    /**
     * Full-size picture paths, index-aligned with smallPics; handleAction(1) wraps them for the
     * photo viewer.
     */
    private List<String> bigPics = new ArrayList<>();
    private List<String> smallPics = new ArrayList<>();
    /**
     * The profile owner's base_gender. It stays null when that value is empty, and isSameGender
     * then never reports a match.
     */
    private String gender;
    /**
     * The viewer's gender, set from info.sex in bindPersonInfo and replaced by any GenderEvent;
     * isSameGender compares it with gender.
     */
    private String myGender;
    /**
     * Backing list for the greeting banner. It is only cleared and refilled, never reassigned, so
     * the list passed to setPages in initBanner is the one that later notifyDataSetChanged calls
     * refer to.
     */
    private List<MessageBean> messages = new ArrayList<>();
    /**
     * The bound profile's mate.trade_pricing, formatted into the liao hint text each time that
     * dialog opens.
     */
    private String tradePricing;
    /**
     * Position last tapped in the picture strip, sent as the start position of the photo viewer.
     */
    private int picIndex;

    /**
     * Builder shared by showLiaoHintDialog and the contact branch of handleAction. Whichever path
     * builds it first fixes its positive handler, and both handlers call
     * mPresenter.loadOrder(userId), so the result is the same either way.
     */
    private AlertDialog.Builder liaoHintDialog;

    /**
     * 1 when the viewer likes this profile, taken from info.is_like and later from showFollow;
     * handleAction(5) copies it into RankBean.mark to choose between a direct request and a
     * confirm dialog.
     */
    private int isLike;
    private RankAdapter.OnFollowClickListener rankListener = new RankAdapter.OnFollowClickListener() {
        @Override
        public void onFollowClick(int position, RankBean rankBean) {
            // A mark of 0 sends loadFollow at once. Any other mark first shows a confirm dialog
            // whose positive button sends the same loadFollow(userId) call.
            if (rankBean.mark == 0) {
                mPresenter.loadFollow(userId);
            } else {
                // Built once on the first confirm and reused, since its message and buttons never
                // change.
                if (unfollowDialog == null) {
                    unfollowDialog = new AlertDialog.Builder(mContext)
                            .setMessage(getResources().getString(R.string.unfollow_user_info) + "\n")
                            .setPositiveButton(R.string.unfollow_confirm, this::onUnfollowConfirm)
                            .setNegativeButton(R.string.unfollow_cancel, null);
                }
                unfollowDialog.show();
            }
        }

        private void onUnfollowConfirm(DialogInterface dialog, int which) {
            mPresenter.loadFollow(userId);
        }
    };

    /**
     * Callback of the contact dialog. It sends the typed text with 1 as first argument, and
     * showSentResult shows the contact-success toast when the result's msgType is 1.
     */
    private ResultCallback sayHiCallback = new ResultCallback() {
        @Override
        public void onResult(boolean isSuccess, String msg) {
            mPresenter.sendMessage(1, 0, msg, userId);
        }
    };

    /**
     * Callback of the emoji dialog. The first argument is always 0, and the second follows
     * isSuccess: 1 when true, 0 when false.
     */
    private ResultCallback emojiCallback = new ResultCallback() {
        @Override
        public void onResult(boolean isSuccess, String msg) {
            if (isSuccess) {
                mPresenter.sendMessage(0, 1, msg, userId);
            } else {
                mPresenter.sendMessage(0, 0, msg, userId);
            }
        }
    };

    private ReportPopupWindow.OnReportListener reportCallback = new ReportPopupWindow.OnReportListener() {
        @Override
        public void onReport() {
            // Opens the report route for this profile's userId once the user picks report in the
            // popup.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/report").withString("userId", userId).navigation();
        }
    };
    /**
     * Built on the first refused action; each later use only swaps in a new message before showing
     * it.
     */
    private AlertDialog.Builder materialDialog;
    /**
     * Built inside rankListener the first time an unlike needs confirming.
     */
    AlertDialog.Builder unfollowDialog;

    /**
     * Must run before any profile is bound, because bindPersonInfo calls notifyDataSetChanged on
     * tagAdapter.
     */
    private void initFlowTag() {
        tagAdapter = new TallyPersonInfoAdapter(mContext, baseLabels);
        mFlowTagLayout.setAdapter(tagAdapter);
        mFlowTagLayout.setMaxLine(2);
    }

    /**
     * Sets up the horizontal picture strip with a SpaceItemDecoration of 10 and routes each tap to
     * handleAction(1). This runs before binding, because bindPersonInfo pushes smallPics into
     * horizontalPicAdapter.
     */
    private void initPicList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonInfoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mWrapRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        mWrapRecyclerviewHorizontal.addItemDecoration(new SpaceItemDecoration(10));
        horizontalPicAdapter = new PersonPicAdapter(mContext);
        mWrapRecyclerviewHorizontal.setAdapter(horizontalPicAdapter);
        horizontalPicAdapter.setOnItemClickListener(new com.kevin.wraprecyclerview.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, int position) {
                // Stored before handleAction because case 1 reads picIndex as the viewer's start
                // position.
                picIndex = position;
                handleAction(1);
            }
        });
    }

    private void initReportPopup() {
        reportPopup = new ReportPopupWindow(mContext, reportCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setMeizuStatusBar(this, false);
    }

    /**
     * Only the "unpass" message is acted on. It is written into personInfo so that later liao taps
     * are ignored (onClick acts only on "not"), and the button is restyled. The method assumes a
     * profile is already bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiaoStatus(LiaoEvent event) {
        if (event != null) {
            switch (event.getMessage()) {
                case "unpass":
                    personInfo.orderStatus = "unpass";
                    showUnpassStatus();
                    break;
            }
        }
    }

    /**
     * Replaces the viewer's gender so later isSameGender checks use the new value; the owner's
     * gender is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenderUpdtae(GenderEvent event) {
        if (event != null) {
            myGender = event.getGender();
        }
    }

    /**
     * Any non-null MessageEvent reloads the greetings; the answer arrives in showMessages, which
     * replaces the banner contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefresh(MessageEvent event) {
        LogUtils.debug("onMessageRefresh");
        if (event != null) {
            LogUtils.debug("onMessageRefresh event!=null");
            mPresenter.loadMessages(userId, 0, 1);
        }
    }

    /**
     * Copies a profile into the views. Rows with an empty value are set GONE and never set back to
     * VISIBLE here, so this method relies on the layout's initial visibility; only the mate
     * section is switched both ways. It also stores personInfo, myGender, gender, tradePricing,
     * isLike and the picture and label lists that later taps read, and ends by refreshing the
     * greeting banner.
     */
    private void bindPersonInfo(PersonInfo info) {
        personInfo = info;
        // The viewer's gender comes from info.sex in this same response; a GenderEvent can replace
        // it later.
        myGender = StringUtils.nullToEmpty(info.sex);
        //Base
        mTvPraiseCount.setText(info.love_count + "");
        // The match rate shows only when it is non-empty, basic data exists and the owner's
        // base_gender differs from the viewer's. For example, viewer "A", owner "B" and rate "80%"
        // shows "80%", while equal genders hide the text.
        if (!StringUtils.isEmpty(info.matching_rate) && info.basic != null && !myGender.equals(StringUtils.nullToEmpty(info.basic.base_gender))) {
            mTvTextDegree.setVisibility(View.VISIBLE);
            mTvTextDegree.setText(info.matching_rate);
        }else{
            mTvTextDegree.setVisibility(View.GONE);
        }

        /**
         * show liao button type
         */
        String status = info.orderStatus;
        // orderStatus picks the liao button style. "success" also fills the detail sections
        // through showSuccessStatus, "unpass" greys the button, and "not" shows the red button
        // with its icon. Any other value leaves the button as laid out.
        if ("success".equals(status)) {
            showSuccessStatus(info);
        } else if ("unpass".equals(status)) {
            showUnpassStatus();
        } else if("not".equals(status)) {
            mTvLiao.setText(getResources().getString(R.string.love_liao));
            mTvLiao.setTextColor(getResources().getColor(R.color.WHITE));
            mTvLiao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.love_liao_icon_love, 0, 0, 0);
            mRlLiao.setBackgroundColor(getResources().getColor(R.color.RED_FF646E));
        }

        // is_like picks the selected or normal praise icon and is stored in isLike for the next
        // praise tap.
        if (1 == info.is_like) {
            mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.love_zan_icon_love_sel, 0, 0, 0);
        } else {
            mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.love_zan_icon_love_nor, 0, 0, 0);
        }
        isLike = info.is_like;

        // age, height and livePlace feed the one-line summary built after this block; each stays
        // empty when its row is hidden, and the summary then uses a placeholder. effort comes from
        // the other data.
        String age = "";
        String height = "";
        String livePlace = "";
        String effort = "";
        StringBuffer sb = new StringBuffer();
        BasicBean basic = info.basic;
        if (basic != null) {
            if (!StringUtils.isEmpty(basic.base_profession_type)) {
                mTvProfessionType.setVisibility(View.VISIBLE);
                mTvProfessionType.setText(basic.base_profession_type.trim());
            } else {
                mTvProfessionType.setVisibility(View.GONE);
            }

            if(StringUtils.isEmpty(basic.beauty_value)){
                mTvBeautyValue.setVisibility(View.GONE);
            }else {
                mTvBeautyValue.setVisibility(View.VISIBLE);
                mTvBeautyValue.setText(basic.beauty_value);
            }
            if (!StringUtils.isEmpty(basic.base_love_purpose)) {
                mTvLovePurpose.setVisibility(View.VISIBLE);
                mTvLovePurpose.setText(basic.base_love_purpose.trim());
            } else {
                mTvLovePurpose.setVisibility(View.GONE);
            }
            // A non-empty nickname fills both the title bar and the nickname row.
            if (StringUtils.isEmpty(basic.base_nickname)) {
                mLlNickNameLayout.setVisibility(View.GONE);
            } else {
                mTvTitleNickname.setText(basic.base_nickname.trim());
                mTvNickName.setText(basic.base_nickname.trim());
            }
            if (StringUtils.isEmpty(basic.base_name)) {
                mLlRealNameLayout.setVisibility(View.GONE);
            } else {
                mTvRealName.setText(StringUtils.nullToEmpty(basic.base_name));
                // identity 1 adds the verified badge to the right of the real name, with the
                // nickname padding as spacing.
                if (1 == info.identity) {
                    mTvRealName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_piv_renzheng_love, 0);
                    mTvRealName.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.love_personal_info_nickname_padding));
                }
            }

            if (StringUtils.isEmpty(basic.base_gender)) {
                mLlSexLayout.setVisibility(View.GONE);
            } else {
                gender = StringUtils.nullToEmpty(basic.base_gender);
                mTvSex.setText(gender);
            }
            // "0" counts as unset, so both an empty age and an age of zero hide the row.
            if (StringUtils.isEmpty(basic.base_age) || "0".equals(basic.base_age)) {
                mLlAgeLayout.setVisibility(View.GONE);
            } else {
                age = basic.base_age;
                mTvAge.setText(age);
            }
            if (StringUtils.isEmpty(basic.base_health_height)) {
                mLlHeightLayout.setVisibility(View.GONE);
            } else {
                height = basic.base_health_height;
                mTvHeight.setText(height);
            }
            if (StringUtils.isEmpty(basic.base_h_education)) {
                mLlEducationLayout.setVisibility(View.GONE);
            } else {
                mTvEducation.setText(StringUtils.nullToEmpty(info.basic.base_h_education));
            }
            if (StringUtils.isEmpty(basic.base_love_school)) {
                mLlSchoolLayout.setVisibility(View.GONE);
            } else {
                String school = info.basic.base_love_school;
                if (!StringUtils.isEmpty(school)) {
                    // Only the part after the last "-" is shown: "A-B-C" gives "C", and a value
                    // without "-" is shown whole.
                    String schools[] = school.split("-");
                    if (schools.length > 0) {
                        mTvSchool.setText(StringUtils.nullToEmpty(schools[schools.length - 1]));
                    }

                }
            }
            if (StringUtils.isEmpty(basic.base_marriage)) {
                mLlMarriageLayout.setVisibility(View.GONE);
            } else {
                mTvMarriage.setText(StringUtils.nullToEmpty(info.basic.base_marriage));
            }
            if (StringUtils.isEmpty(basic.base_live_place)) {
                mLlLivePlaceLayout.setVisibility(View.GONE);
            } else {
                mTvLivePlace.setText(StringUtils.nullToEmpty(info.basic.base_live_place));
                try {
                    // livePlace keeps the text before the first "-" for the summary, so "A-B"
                    // gives "A". Without a "-", indexOf returns -1 and substring throws; the catch
                    // logs the exception and livePlace stays empty.
                    livePlace = info.basic.base_live_place.substring(0, info.basic.base_live_place.indexOf("-"));
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
            if (StringUtils.isEmpty(basic.base_salary_range)) {
                mLlSalaryRangeLayout.setVisibility(View.GONE);
            } else {
                mTvSalaryRange.setText(StringUtils.nullToEmpty(info.basic.base_salary_range));
            }
            if (StringUtils.isEmpty(basic.base_name)) {
                mLlRealNameLayout.setVisibility(View.GONE);
            } else {
                mTvRealName.setText(StringUtils.nullToEmpty(basic.base_name));
                if (1 == info.identity) {
                    mTvRealName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_piv_renzheng_love, 0);
                    mTvRealName.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.love_personal_info_nickname_padding));
                }
            }
            //QQ
            if (StringUtils.isEmpty(basic.base_qq)) {
                mLlQqLayout.setVisibility(View.GONE);
            } else {
                mTvBaseQq.setText(StringUtils.nullToEmpty(info.basic.base_qq));
                // verify_qq of 1 adds the verified badge after the QQ text; the WeChat row below
                // follows the same rule with verify_wechat.
                if (1 == basic.verify_qq) {
                    mTvBaseQq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_pic_renzheng2_love, 0);
                    mTvBaseQq.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.love_personal_info_nickname_padding));
                }
            }
            if (StringUtils.isEmpty(basic.base_wechat)) {
                mLlWechatLayout.setVisibility(View.GONE);
            } else {
                mTvBaseWechat.setText(StringUtils.nullToEmpty(info.basic.base_wechat));
                if (1 == basic.verify_wechat) {
                    mTvBaseWechat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_pic_renzheng2_love, 0);
                    mTvBaseWechat.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.love_personal_info_nickname_padding));
                }
            }
        } else {
            // Without basic data, the whole base info block and its title are hidden and the
            // summary uses only placeholders.
            mTvMainBaseInfo.setVisibility(View.GONE);
            mRlMainBaseInfo.setVisibility(View.GONE);
        }
        //other
        OtherBean other = info.other;
        if (other != null) {
            UserAvatarBean user_avatar = other.user_avatar;
            if (user_avatar != null) {
                if(user_avatar.big_src==""){
                    ImageLoader.getInstance().loadImageWithPlaceholder(user_avatar.big_src, mIvAvatar, R.mipmap.love_bg_cover);
                } else {
                    ImageLoader.getInstance().loadImageWithPlaceholder(user_avatar.big_src, mIvAvatar, ImageConfig.AVATAR_PLACEHOLDER);
                }
            }
            LovePicBean love_pic = other.love_pic;
            if (love_pic != null) {
                // Pictures show only when both the small and the big list are non-empty. Both are
                // copied in order so that a tapped strip position matches the same index in
                // bigPics; otherwise the strip is hidden.
                if (love_pic.sma_src != null && love_pic.sma_src.size() > 0 && love_pic.big_src != null && love_pic.big_src.size() > 0) {
                    smallPics.clear();
                    bigPics.clear();
                    smallPics.addAll(love_pic.sma_src);
                    bigPics.addAll(love_pic.big_src);
                    horizontalPicAdapter.setItems(smallPics);
                } else {
                    mWrapRecyclerviewHorizontal.setVisibility(View.GONE);
                }
            } else {
                mWrapRecyclerviewHorizontal.setVisibility(View.GONE);
            }

            List<String> labels = other.base_label;
            // Labels are copied into baseLabels in place so tagAdapter sees them; with no labels,
            // the interest section and its title are hidden.
            if (labels != null && labels.size() != 0) {
                baseLabels.clear();
                baseLabels.addAll(other.base_label);
                tagAdapter.notifyDataSetChanged();
            } else {
                mTvMainBaseInterest.setVisibility(View.GONE);
                mRlMainBaseInterest.setVisibility(View.GONE);
            }
            // effort is the second value of the summary text; it stays "" when there is no other
            // data.
            effort = other.effort;
        }

        // Builds "place | height | age | " with a placeholder for each empty value. For example,
        // livePlace "A", height "" and age "25" give "A | <placeholder> | 25 | ".
        sb.append(StringUtils.isEmpty(livePlace) ? "未设置" : livePlace).append(" | ");
        sb.append(StringUtils.isEmpty(height) ? "未设置" : height).append(" | ");
        sb.append(StringUtils.isEmpty(age) ? "未设置" : age).append(" | ");
        String result = sb.toString();
        // The love_person_content format string is filled with the summary and effort, and the
        // result is parsed as HTML, so markup in the format takes effect.
        Spanned temp = Html.fromHtml(String.format(getString(R.string.love_person_content), result, effort));
        mTvContent.setText(temp);

        // 最近活跃时间
        mTvActiveTime.setText(Html.fromHtml(String.format(getString(R.string.love_person_content),
                getString(R.string.love_person_active_time), StringUtils.nullToEmpty(info.is_status))));

        //heartOs
        boolean needShowHeartOs = false;
        // The heart-os block shows only when base_heart_os is non-empty; in every other case,
        // including a missing heart_os, it is hidden.
        HeartOs heart_os = info.heart_os;
        if (heart_os != null) {
            if (!StringUtils.isEmpty(heart_os.base_heart_os)) {
                mTvLoveBaseHeartOs.setText(heart_os.base_heart_os);
                mTvLoveSignPraiseNum.setText("" + heart_os.sign_praise_num);
                needShowHeartOs = true;
                // is_sign_praise 1 shows the selected icon; handleAction(7) sends a request only
                // while it is 0.
                if (info.is_sign_praise == 1) {
                    mTvLoveSignPraiseNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_love_zan_sel, 0, 0, 0);
                } else {
                    mTvLoveSignPraiseNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_love_zan_nor, 0, 0, 0);
                }
            }
        }
        if (!needShowHeartOs) {
            mRlLoveHeartOsLayout.setVisibility(View.GONE);
        }

        //mate
        boolean needWipeOff = true;
        // needWipeOff stays true unless at least one mate row gets a value. It then sets the mate
        // section and title visible or gone, in both directions.
        MateBean mate = info.mate;
        if (mate != null) {
            if (StringUtils.isEmpty(mate.mate_age)) {
                mLlMateAgeLayout.setVisibility(View.GONE);
            } else {
                mTvMateAge.setText(mate.mate_age);
                needWipeOff = false;
            }
            if (StringUtils.isEmpty(mate.mate_heigh)) {
                mLlMateHeightLayout.setVisibility(View.GONE);
            } else {
                mTvMateHeight.setText(mate.mate_heigh);
                needWipeOff = false;
            }
            if (StringUtils.isEmpty(mate.city)) {
                mLlMateLivePlaceLayout.setVisibility(View.GONE);
            } else {
                // A city of two equal parts is shown once: "A-A" gives "A". "A-B" and "A-A-A" are
                // shown whole.
                String palces[] = mate.city.split("-");
                if (palces.length == 2 && palces[0].equals(palces[1])) {
                    mTvMateLivePlace.setText(StringUtils.nullToEmpty(palces[0]));
                } else {
                    mTvMateLivePlace.setText(StringUtils.nullToEmpty(mate.city));
                }
                needWipeOff = false;
            }
            if(StringUtils.isEmpty(mate.income)){
                mLlMateSalaryRangeLayout.setVisibility(View.GONE);
            }else {
                mTvMateSalaryRange.setText(StringUtils.nullToEmpty(mate.income));
                needWipeOff = false;
            }
            if(StringUtils.isEmpty(mate.education)){
                mLlMateEducationLayout.setVisibility(View.GONE);
            }else {
                mTvMateEducation.setText(StringUtils.nullToEmpty(mate.education));
                needWipeOff = false;
            }
            if(StringUtils.isEmpty(mate.marital_status)){
                mLlMateMarriageStatusLayout.setVisibility(View.GONE);
            }else {
                mTvMateMarriageStatus.setText(StringUtils.nullToEmpty(mate.marital_status));
                needWipeOff = false;
            }
            // Stored for the liao hint dialog, which formats it into its message.
            tradePricing = mate.trade_pricing;
        }
        if (needWipeOff) {
            mTvMainBaseSelectMate.setVisibility(View.GONE);
            mRlMainBaseSelectMate.setVisibility(View.GONE);
        } else {
            mTvMainBaseSelectMate.setVisibility(View.VISIBLE);
            mRlMainBaseSelectMate.setVisibility(View.VISIBLE);
        }

        // messages
        MessageEntry message = info.message;
        // Appends to the banner list instead of replacing it; showMessages clears it first.
        if (message != null) {
            messages.addAll(message.messages);
        }

        //刷新招呼轮播图的条数
        refreshMessages();
    }

    /**
     * show status of unpass
     */
    private void showUnpassStatus() {
        // Greys the liao button and removes its icon. Because onClick acts only on orderStatus
        // "not", the button does nothing afterwards. It is used at first bind and when a LiaoEvent
        // arrives.
        mTvLiao.setText(getResources().getString(R.string.love_liao_unpass));
        mTvLiao.setCompoundDrawables(null, null, null, null);
        mTvLiao.setTextColor(getResources().getColor(R.color.WHITE_EAEAEA));
        mRlLiao.setBackgroundColor(getResources().getColor(R.color.GRAY_CCCCCC));
        mTvKnowMore.setText(getResources().getString(R.string.love_personal_info_more_unpass));
    }

    /**
     * show status of success
     */
    private void showSuccessStatus(PersonInfo info) {
        // Formats expiry_date into the success text, then sizes it with two dp-based spans (true
        // as the second argument): characters 0 to 3 at 15 and the rest at 13. A 20-character text
        // gets [0,4) at 15 and [4,20) at 13.
        String content = String.format(getResources().getString(R.string.love_liao_success), info.expiry_date);
        SpannableString spanableInfo = new SpannableString(content);
        spanableInfo.setSpan(new AbsoluteSizeSpan(15, true), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new AbsoluteSizeSpan(13, true), 4, spanableInfo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvLiao.setText(spanableInfo);
        // The "know more" area is hidden here, since the detail sections below are now filled.
        mLlMoreInfo.setVisibility(View.GONE);
        mTvLiao.setCompoundDrawables(null, null, null, null);
        mTvLiao.setTextColor(getResources().getColor(R.color.WHITE_EAEAEA));
        mRlLiao.setBackgroundColor(getResources().getColor(R.color.GRAY_CCCCCC));
        // House and car rows are bound only for a successful order; for any other status they keep
        // their layout state.
        BasicBean basic = info.basic;
        if (basic != null) {
            if (StringUtils.isEmpty(basic.base_house_status)) {
                mLlHouseStatusLayout.setVisibility(View.GONE);
            } else {
                mTvHouseStatus.setText(StringUtils.nullToEmpty(info.basic.base_house_status));
            }
            if (StringUtils.isEmpty(basic.base_car_status)) {
                mLlCarStatusLayout.setVisibility(View.GONE);
            } else {
                mTvCarStatus.setText(StringUtils.nullToEmpty(info.basic.base_car_status));
            }
        }

        // bind archives
        bindArchives(info);

        // bind edu
        bindEdu(info);

        // bind work
        bindWork(info);

        // bind hope/plan bar
        bindLovePlan(info);
    }

    /**
     * Hides each empty archives row and shows the section title and container only if at least one
     * of the twelve rows has a value. For example, only base_nation set leaves one visible row and
     * a visible section. With info.archives null, nothing changes.
     */
    private void bindArchives(PersonInfo info) {
        if (info.archives != null) {
            boolean needWipe = true;
            BaseArchivesInfo archives = info.archives;
            if (StringUtils.isEmpty(archives.base_place)) {
                mLlArchivesPlaceLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesPlace.setText(StringUtils.nullToEmpty(archives.base_place));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_residence)) {
                mLlArchivesResidenceLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesResidence.setText(StringUtils.nullToEmpty(archives.base_residence));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_nation)) {
                mLlArchivesNationLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesNation.setText(StringUtils.nullToEmpty(archives.base_nation));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_zodiac)) {
                mLlArchivesZodiacLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesZodiac.setText(StringUtils.nullToEmpty(archives.base_zodiac));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_constellation)) {
                mLlArchivesConstellationLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesConstellation.setText(StringUtils.nullToEmpty(archives.base_constellation));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_blood_type)) {
                mLlArchivesBloodTypeLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesBloodType.setText(StringUtils.nullToEmpty(archives.base_blood_type));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_health_weight)) {
                mLlArchivesHealthWeightLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesHealthWeight.setText(StringUtils.nullToEmpty(archives.base_health_weight));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_belief)) {
                mLlArchivesBeliefLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesBelief.setText(StringUtils.nullToEmpty(archives.base_belief));
                needWipe = false;
            }
            if(StringUtils.isEmpty(archives.base_if_drink)){
                mLlArchivesIfDrinkLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesIfDrink.setText(StringUtils.nullToEmpty(archives.base_if_drink));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_if_smoke)) {
                mLlArchivesIfSmokeLayout.setVisibility(View.GONE);
            }else {
                mTvArchivesIfSmoke.setText(StringUtils.nullToEmpty(archives.base_if_smoke));
                needWipe = false;
            }
            if(StringUtils.isEmpty(archives.base_life_cycle)){
                mLlArchivesLifeCycleLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesLifeCycle.setText(StringUtils.nullToEmpty(archives.base_life_cycle));
                needWipe = false;
            }
            if (StringUtils.isEmpty(archives.base_work_status)) {
                mLlArchivesWorkStatusLayout.setVisibility(View.GONE);
            } else {
                mTvArchivesWorkStatus.setText(StringUtils.nullToEmpty(archives.base_work_status));
                needWipe = false;
            }
            if (needWipe) {
                mTvMainBaseArchives.setVisibility(View.GONE);
                mRlMainBaseArchives.setVisibility(View.GONE);
            } else {
                mTvMainBaseArchives.setVisibility(View.VISIBLE);
                mRlMainBaseArchives.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same hide-empty-rows pattern as bindArchives. The time row needs both ends, e.g.
     * "2010" and "2014" joined by love_person_time_interval; either one empty hides the row.
     */
    private void bindEdu(PersonInfo info) {
        if (info.edu != null) {
            boolean needWipe = true;
            BaseEduInfo edu = info.edu;
            if (StringUtils.isEmpty(edu.base_edu_starttime) || StringUtils.isEmpty(edu.base_edu_endtime)) {
                mLlEduTimeLayout.setVisibility(View.GONE);
            } else {
                mTvEduTime.setText(StringUtils.nullToEmpty(edu.base_edu_starttime + getString(R.string.love_person_time_interval) + edu.base_edu_endtime));
                needWipe = false;
            }
            if (StringUtils.isEmpty(edu.base_edu_school)) {
                mLlEduSchoolLayout.setVisibility(View.GONE);
            } else {
                mTvEduSchool.setText(StringUtils.nullToEmpty(edu.base_edu_school));
                needWipe = false;
            }
            if (StringUtils.isEmpty(edu.base_major)) {
                mLlEduMajorLayout.setVisibility(View.GONE);
            } else {
                mTvEduMajor.setText(StringUtils.nullToEmpty(edu.base_major));
                needWipe = false;
            }
            if (needWipe) {
                mTvMainBaseEdu.setVisibility(View.GONE);
                mRlMainBaseEdu.setVisibility(View.GONE);
            } else {
                mTvMainBaseEdu.setVisibility(View.VISIBLE);
                mRlMainBaseEdu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same pattern for duty, industry and company type; the section shows if any of the
     * three has a value.
     */
    private void bindWork(PersonInfo info) {
        if (info.work != null) {
            boolean needWipe = true;
            BaseWorkInfo work = info.work;
            if (StringUtils.isEmpty(work.base_duty)) {
                mLlWrokDutyLayout.setVisibility(View.GONE);
            } else {
                mTvWrokDuty.setText(StringUtils.nullToEmpty(work.base_duty));
                needWipe = false;
            }
            if (StringUtils.isEmpty(work.base_industry)) {
                mLlWrokIndustryLayout.setVisibility(View.GONE);
            } else {
                mTvWrokIndustry.setText(StringUtils.nullToEmpty(work.base_industry));
                needWipe = false;
            }
            if (StringUtils.isEmpty(work.base_company_type)) {
                mLlWrokCompanyTypeLayout.setVisibility(View.GONE);
            } else {
                mTvWrokCompanyType.setText(StringUtils.nullToEmpty(work.base_company_type));
                needWipe = false;
            }
            if (needWipe) {
                mTvMainBaseWork.setVisibility(View.GONE);
                mRlMainBaseWrok.setVisibility(View.GONE);
            } else {
                mTvMainBaseWork.setVisibility(View.VISIBLE);
                mRlMainBaseWrok.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same pattern for the five plan rows; with info.lovePlan null, the section keeps its
     * layout state.
     */
    private void bindLovePlan(PersonInfo info) {
        if (info.lovePlan != null) {
            boolean needWipe = true;
            BaseLovePlanInfo lovePlan = info.lovePlan;
            if (StringUtils.isEmpty(lovePlan.base_marriage_plan)) {
                mLlLovePlanMarriagePlanLayout.setVisibility(View.GONE);
            } else {
                mTvLovePlanMarriagePlan.setText(StringUtils.nullToEmpty(lovePlan.base_marriage_plan));
                needWipe = false;
            }
            if(StringUtils.isEmpty(lovePlan.base_want_kid)){
                mLlLovePlanWantKidLayout.setVisibility(View.GONE);
            } else {
                mTvLovePlanWantKid.setText(StringUtils.nullToEmpty(lovePlan.base_want_kid));
                needWipe = false;
            }
            if(StringUtils.isEmpty(lovePlan.base_with_parents)){
                mLlLovePlanWithParentsLayout.setVisibility(View.GONE);
            } else {
                mTvLovePlanWithParents.setText(StringUtils.nullToEmpty(lovePlan.base_with_parents));
                needWipe = false;
            }
            if (StringUtils.isEmpty(lovePlan.base_cook_level)){
                mLlLovePlanCookLevelLayout.setVisibility(View.GONE);
            } else {
                mTvLovePlanCookLevel.setText(StringUtils.nullToEmpty(lovePlan.base_cook_level));
                needWipe = false;
            }
            if (StringUtils.isEmpty(lovePlan.base_house_work)) {
                mLlLovePlanHouseWorkLayout.setVisibility(View.GONE);
            } else {
                mTvLovePlanHouseWork.setText(StringUtils.nullToEmpty(lovePlan.base_house_work));
                needWipe = false;
            }
            if (needWipe) {
                mRlMainBaseLovePlan.setVisibility(View.GONE);
                mTvMainBaseLovePlan.setVisibility(View.GONE);
            } else {
                mRlMainBaseLovePlan.setVisibility(View.VISIBLE);
                mTvMainBaseLovePlan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber that initView registered, so events stop reaching a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The banner pages come from messages, built by MsgImageHolderView; a tap opens the greeting
     * list through handleAction(2).
     */
    private void initBanner() {
        CBViewHolderCreator cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MsgImageHolderView();
            }
        };
        mConvenientBannerMsg.setPages(cbViewHolderCreator, messages).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A click that NetworkUtil reports as a fast click is dropped, which stops
                        // a double tap from opening the route twice.
                        if (!NetworkUtil.getInstance().isFastClick()) {
                            handleAction(2);
                        }
                    }
                });
    }

    /**
     * False while the title bar is at rest. onScrollChanged sets it once y > 0, and setTitleAlpha
     * clears it when the fade reaches 0, which lets updateTitleBackground reset the bar again.
     */
    private boolean titleScrolled = false;

    /**
     * While the bar is at rest, makes it fully transparent with a red #ff646e background so that
     * the fade in setTitleAlpha reveals red. It runs on every scroll callback before titleScrolled
     * is updated.
     */
    private void updateTitleBackground() {
        if (!titleScrolled) {
            mRlTitleLayout.setAlpha(0);
            mRlTitleLayout.setBackgroundColor(Color.parseColor("#ff646e"));
        }
    }

    /**
     * Filled in initView from DisplayUtils.getScreenHeight; a tenth of it, passed through dipToPx,
     * is the scroll distance over which the title fades in.
     */
    private int screenWidth;

    @SuppressLint("NewApi")
    private void setClickListeners() {
        mIvGoHome.setOnClickListener(this);
        mTvLoveSignPraiseNum.setOnClickListener(this);
        mRlPraiseCount.setOnClickListener(this);
        mRlContact.setOnClickListener(this);
        mRlLiao.setOnClickListener(this);
        mTvLiao.setOnClickListener(this);
        mIvSayHi.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
        mTvRightReport.setOnClickListener(this);
        mSvMain.setScrollViewListener(this::onScrollChanged);
    }

    final void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
        updateTitleBackground();
        // The first positive y marks the bar as scrolled; because updateTitleBackground already
        // ran for this callback, the first scroll still starts from alpha 0.
        if (y > 0) {
            titleScrolled = true;
        }
        // The threshold uses integer division: a screenWidth of 1920 gives 192 before dipToPx. Up
        // to that threshold the fade follows y; beyond it the title bar and name are fully opaque
        // and visible.
        if (y <= DisplayUtils.dipToPx(mContext, screenWidth / 10)) {
            // The Runnable goes to a new Handler on the current thread's queue, so setTitleAlpha
            // runs after this callback returns, with the y captured here.
            new Handler().postAtTime(() -> setTitleAlpha(y), 300);
        } else {
            mTvTitleName.setAlpha(1);
            mRlTitleLayout.setAlpha(1);
            mRlTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleAlpha(int y) {
        // Alpha is y divided by the threshold: with a threshold of 400 px, y = 100 gives 0.25 and
        // y = 400 gives 1.
        float alpha = (float) y / DisplayUtils.dipToPx(mContext, screenWidth / 10);
        mRlTitleLayout.setAlpha(alpha);
        mTvTitleName.setAlpha(alpha);
        // Back at the top (alpha 0), the bar becomes opaque again with a transparent background
        // and titleScrolled is cleared, so the next scroll repaints it red from alpha 0.
        if (alpha == 0) {
            titleScrolled = false;
            mRlTitleLayout.setAlpha(1);
            mRlTitleLayout.setBackgroundColor(getResources().getColor(R.color.TRANSPARENT));
        }
    }

    @Override
    @OnClick({R.id.tv_title_left, R.id.rl_praise_count, R.id.rl_contact, R.id.iv_say_hi, R.id.tv_liao,
            R.id.rl_liao, R.id.tv_known_more, R.id.tv_right_report, R.id.tv_love_sign_praise_num, R.id.iv_go_home})
    public void onClick(View v) {
        // Fast repeat clicks are dropped before any branch runs; the branches map views to
        // handleAction codes, the popup or finish.
        if (!NetworkUtil.getInstance().isFastClick()) {
            int id = v.getId();
            if(id == R.id.tv_title_left){
                finish();
            }else if(id == R.id.rl_praise_count){
                handleAction(5);
            }else if(id == R.id.rl_contact){
                handleAction(3);
            }else if(id == R.id.iv_say_hi){
                handleAction(6);
            }else if(id == R.id.tv_right_report){
                reportPopup.show(mTvRightReport);
            }else if(id == R.id.rl_liao || id == R.id.tv_liao){
                // Only an open state ("not") leads to the liao dialog; taps in "success" or
                // "unpass" do nothing. personInfo must already be bound.
                if ("not".equals(personInfo.orderStatus)) {
                    handleAction(4);
                }
            }else if(id == R.id.tv_known_more){
            }else if(id == R.id.tv_love_sign_praise_num){
                handleAction(7);
            }else if(id == R.id.iv_go_home){
                // Finishes this screen and posts a CommonEvent with key 32 and value 0 for
                // subscribers elsewhere.
                finish();
                CommonEvent event = new CommonEvent();
                event.setKey(32);
                event.setValue(0);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_person_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // screenWidth holds the value from getScreenHeight and later sets the title fade distance.
        screenWidth = DisplayUtils.getScreenHeight(this);
        // Registered here and unregistered in onDestroy, so events that arrive before the profile
        // is bound reach subscribers that read personInfo.
        EventBus.getDefault().register(this);
        final DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Runs 300 ms later and makes the avatar a square as wide as the display; a 1080 px wide
        // screen gives 1080 x 1080, and FIT_XY stretches the image to fill it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mIvAvatar.getLayoutParams();
                layoutParams.width = dm.widthPixels;
                layoutParams.height = dm.widthPixels;
                mIvAvatar.setLayoutParams(layoutParams);
                mIvAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }, 300);
        // These build the popup, adapters and banner that bindPersonInfo and the click handlers
        // use, so they must run before profile data arrives.
        setClickListeners();
        initReportPopup();
        initFlowTag();
        initPicList();
        initBanner();
    }

    @Override
    protected void initData() {
        super.initData();
        // loadTags fills emojiList through showTags; loadPersonInfoWithStatus fetches userId's
        // profile with the status view, and its result reaches showPersonInfo.
        mPresenter.loadTags();
        mPresenter.loadPersonInfoWithStatus(mMainMultiplestatusview, userId);
    }

    private void showLiaoHintDialog() {
        // The message is rebuilt on every call because tradePricing changes with each bound
        // profile; a null tradePricing is formatted by String.format as "null".
        String dialogContent = String.format(getResources().getString(R.string.love_pop_liao_hint_content), tradePricing);
        if (liaoHintDialog == null) {
            liaoHintDialog =  new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.love_pop_liao_hint_positive, this::onLiaoHintConfirm)
                    .setNegativeButton(R.string.love_pop_liao_hint_negative, null);
        }
        liaoHintDialog.setMessage(dialogContent + "\n");
        liaoHintDialog.show();
    }

    final void onLiaoHintConfirm(DialogInterface dialog, int which) {
        // Creates an order for this profile; the presenter's answer reaches showOrder, which opens
        // the payment route.
        mPresenter.loadOrder(userId);
    }

    /**
     * Gate for seven action codes: 1 picture viewer, 2 greeting list, 3 contact, 4 liao order, 5
     * like toggle, 6 emoji greeting, 7 sign praise. Unless the love_tourist preference is 0, no
     * action runs; instead a dialog shows a message for that code, and its positive button opens
     * the material-modify route.
     */
    void handleAction(int type) {
        // Read with default 1, so an unset preference leads to the dialog path and only a stored 0
        // lets actions through.
        boolean isTourist = (Integer) PreferenceStore.get("love_tourist", 1) == 0;
        if(!isTourist){
            if(materialDialog == null){
                 materialDialog  = new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.love_pop_complete_material_title))
                        .setPositiveButton(R.string.love_pop_positive, PersonInfoActivity::onMaterialModifyClick)
                        .setNegativeButton(R.string.love_pop_negative, null);
            }
            String content = "";
            // Codes 5 and 7 share the praise message; an unknown code leaves the message empty.
            switch (type){
                case 1:
                    content = getResources().getString(R.string.love_pop_note_content_look_big_pic);
                    break;
                case 2:
                    content = getResources().getString(R.string.love_pop_note_content_look_sayhi_list);
                    break;
                case 3:
                    content = getResources().getString(R.string.love_pop_note_content_contact);
                    break;
                case 4:
                    content = getResources().getString(R.string.love_pop_note_content_liao);
                    break;
                case 5:
                    content = getResources().getString(R.string.love_pop_note_content_praise);
                    break;
                case 6:
                    content = getResources().getString(R.string.love_pop_note_content_sayhi);
                    break;
                case 7:
                    content = getResources().getString(R.string.love_pop_note_content_praise);
                    break;
            }
            materialDialog.setMessage(content + "\n").show();
        }else{
            switch (type) {
                case 1:
                    // Wraps each big picture path in a PicInfo with id "1" and opens the photo
                    // viewer at picIndex; this code does not check gender.
                    ArrayList pics = new ArrayList<>();
                    for (String path : bigPics) {
                        PicInfo pi = new PicInfo();
                        pi.setFullPath(path);
                        pi.setId("1");
                        pics.add(pi);
                    }
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/photoView").withInt("position", picIndex).withParcelableArrayList("pics", pics).navigation();
                    break;
                case 2:
                    // Codes 2 to 7 are refused, with a toast from isSameGender, when both users
                    // share a gender.
                    if (!isSameGender()) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/sayHello").withString("userId", userId).withParcelableArrayList("emojiList", emojiList).navigation();
                    }
                    break;
                case 3:
                    if (!isSameGender()) {
                        // With a successful order, the contact dialog sends the typed text through
                        // sayHiCallback; otherwise the hint dialog offers to create an order
                        // through loadOrder.
                        if ("success".equals(personInfo.orderStatus)) {
                            if (contactDialog == null) {
                                contactDialog = new SoftInputDialog(mContext, 50, sayHiCallback);
                            }
                            contactDialog.show();
                        } else {
                            if (liaoHintDialog == null) {
                                liaoHintDialog =  new AlertDialog.Builder(this)
                                        .setPositiveButton(R.string.love_pop_liao_hint_positive, this::onContactHintConfirm)
                                        .setNegativeButton(R.string.love_pop_liao_hint_negative, null);
                            }
                            liaoHintDialog.setMessage(getResources().getString(R.string.unfollow_user_info_contact) + "\n");
                            liaoHintDialog.show();
                        }
                    }
                    break;
                case 4:
                    if (!isSameGender()) {
                        showLiaoHintDialog();
                    }
                    break;
                case 5:
                    // Builds a throwaway RankBean whose mark is the current like state and reuses
                    // rankListener's direct-or-confirm logic; the position argument 0 is not read
                    // there.
                    if (!isSameGender() && rankListener != null) {
                        RankBean rankBean = new RankBean();
                        rankBean.mark = isLike;
                        rankListener.onFollowClick(0, rankBean);
                    }
                    break;
                case 6:
                    if (!isSameGender()) {
                        // emojiList stays empty until showTags has received tags, so a tap before
                        // that only shows a hint.
                        if (emojiList == null || emojiList.size() == 0) {
                            ToastUtils.show(mContext, getString(R.string.love_person_emoji_init_hint));
                        } else {
                            if (emojiDialog == null) {
                                emojiDialog = new SoftInputDialog(mContext, 15, emojiList, emojiCallback);
                            }
                            emojiDialog.show();
                        }
                    }
                    break;
                case 7:
                    if (!isSameGender()) {
                        // Sends a request only while the viewer has not sign-praised (0);
                        // showObjects then increments the shown count and disables the view.
                        if(personInfo.is_sign_praise == 0){
                            mPresenter.loadOptions(userId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Positive button of the material dialog: opens the material-modify route, with no data
     * passed.
     */
    static void onMaterialModifyClick(DialogInterface dialog, int which) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/materialModify").navigation();
    }

    final void onContactHintConfirm(DialogInterface dialog, int which) {
        mPresenter.loadOrder(userId);
    }

    final void onUnfollowConfirm(DialogInterface dialog, int which) {
        mPresenter.loadFollow(userId);
    }

    /**
     * Returns true and shows a toast when the viewer's gender equals the owner's. With gender null
     * (empty base_gender), equals is false, so actions are allowed. myGender must be set by
     * bindPersonInfo or a GenderEvent first.
     */
    private boolean isSameGender() {
        boolean isSame = false;
        if (myGender.equals(gender)) {
            isSame = true;
            ToastUtils.show(mContext, R.string.love_person_info_same_sex);
        }
        return isSame;
    }

    @Override
    public void showPersonInfo(PersonInfo info) {
        // A null profile is ignored, leaving the screen and every field from the previous bind
        // unchanged.
        if(info != null){
            bindPersonInfo(info);
        }
    }

    @Override
    public void showFollow(FollowEntry data) {
        // Updates isLike so that the next praise tap chooses the right branch, and sets the icon
        // and the like_sum count.
        isLike = data.is_like;
        if (1 == data.is_like) {
            mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.love_zan_icon_love_sel, 0, 0, 0);
        } else {
            mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.love_zan_icon_love_nor, 0, 0, 0);
        }
        mTvPraiseCount.setText("" + data.like_sum);
    }

    /**
     * Splits the tags into pages of eight and appends each page to emojiList; 19 tags give pages
     * of 8, 8 and 3. The list is not cleared, so a second delivery adds more pages.
     */
    @Override
    public void showTags(List<String> tags) {
        List<String> subList = new ArrayList<>();
        for (int i = 0; tags != null && i < tags.size(); i++) {
            subList.add(tags.get(i));
            // i % 8 == 7 closes a page at i = 7, 15, 23 and so on, that is, after every eighth
            // tag.
            if (i % 8 == 7) {
                EmojiInfo emojiInfo = new EmojiInfo();
                emojiInfo.emojiPaths.addAll(subList);
                emojiList.add(emojiInfo);
                subList.clear();
            }
        }
        // The last, shorter page is kept when the count is not a multiple of eight.
        if(subList.size() > 0){
            EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.emojiPaths.addAll(subList);
            emojiList.add(emojiInfo);
            subList.clear();
        }
    }

    @Override
    public void showSentResult(WrodPublishEntry result) {
        // msgType 1 only shows the contact toast. msgType 0 also reloads the greetings so that the
        // new greeting appears in the banner.
        if (1 == result.msgType) {
            ToastUtils.show(mContext, getString(R.string.person_info_contact_success));
        }
        if (result.msgType == 0) {
            mPresenter.loadMessages(userId, 0, 1);
            ToastUtils.show(mContext, getString(R.string.person_info_sayhi_success));
        }
    }

    @Override
    public void showObjects(Object[] result) {
        // The request result is not read. The sign-praise view is disabled so it cannot be sent
        // twice, and the shown count is raised locally.
        mTvLoveSignPraiseNum.setEnabled(false);
        mTvLoveSignPraiseNum.setFocusable(false);
        mTvLoveSignPraiseNum.setClickable(false);
        String s = mTvLoveSignPraiseNum.getText().toString().trim();
        try{
            // The count is taken from the view's own text: "12" becomes "13" with the selected
            // icon. A non-numeric text throws here, so the icon and the text stay unchanged.
            int i = Integer.parseInt(s);
            mTvLoveSignPraiseNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_love_zan_sel, 0, 0, 0);
            mTvLoveSignPraiseNum.setText(""+(i + 1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showMessages(MessageEntry messageEntry) {
        if (messageEntry != null) {
            // Replaces the banner list in place, unlike bindPersonInfo, which appends.
            List<MessageBean> msgBeans = messageEntry.messages;
            messages.clear();
            messages.addAll(msgBeans);
            // 刷新数据，刷新轮播图条数
            refreshMessages();
        }
    }

    @Override
    public void showOrder(LoveOrderInfo result) {
        Bundle bundle = new Bundle();
        // Hands the order fields to the payment route under fixed bundle keys; the payment value
        // is always 1.
        bundle.putString("common_pay_params_amount", result.amount);
        bundle.putInt("common_pay_params_payment", 1);
        bundle.putString("common_pay_params_type", result.type);
        bundle.putString("common_pay_params_dimension", result.dimension);
        bundle.putInt("common_pay_params_merchant", result.isMerchant);
        bundle.putString("common_pay_params_target", result.target);

        bundle.putString("common_pay_params_order_no", result.orderNo);
        bundle.putString("common_pay_params_name", result.name);
        bundle.putString("common_pay_params_desc", result.desc);
        bundle.putString("common_pay_params_remark", result.remark);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/paymentMethod").with(bundle).navigation();
    }

    @Override
    public void showError(String msg) {
        // Error text from the presenter is shown as a toast.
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

    /**
     * With exactly one message, the banner stops turning, the degree animation stops and the
     * banner redraws. With zero or several messages it starts turning with 1000 as interval,
     * unless it is already turning. The divider and a redraw follow only when there is at least
     * one message, e.g. three messages give turning and a visible divider, and zero give turning
     * and a hidden divider.
     */
    private void refreshMessages(){
        if(messages != null && messages.size() == 1){
            mConvenientBannerMsg.stopTurning();
            mCpvDegree.stopAnimation();
            mConvenientBannerMsg.notifyDataSetChanged();
        }else {
            if (!mConvenientBannerMsg.isTurning()) {
                mConvenientBannerMsg.startTurning(1000);
            }
        }
        if (messages != null && messages.size() > 0) {
            mLineSayhiList.setVisibility(View.VISIBLE);
            mConvenientBannerMsg.notifyDataSetChanged();
        } else {
            mLineSayhiList.setVisibility(View.GONE);
        }
    }

    /**
     * Page holder for the greeting banner. createView inflates one item and binds its fields
     * through ButterKnife, and UpdateUI fills them for each message.
     */
    public class MsgImageHolderView implements Holder {
        @BindView(R.id.iv_avatar)
        ImageView mPersonAvatar;
        @BindView(R.id.iv_emoji)
        ImageView mIvEmoji;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        @Override
        public View createView(Context context) {
            View rootView = View.inflate(mContext, R.layout.item_love_convenient_banner_msg, null);
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // Items come from the messages list handed to setPages, so each data object is a
            // MessageBean.
            bindMessage(context, position, (MessageBean) data);
        }

        public void bindMessage(Context context, int position, MessageBean msgBean) {
            String avatarUrl = msgBean.sender_avatar;
            ImageLoader.getInstance().loadCircleImage(avatarUrl, mPersonAvatar, ImageConfig.AVATAR_PLACEHOLDER);
            String content = msgBean.content == null ? null : msgBean.content.trim();
            // Both views start hidden so that only the one matching this message shows; null or
            // blank content leaves both hidden with just the avatar.
            mTvContent.setVisibility(View.GONE);
            mIvEmoji.setVisibility(View.GONE);
            if(content == null || "".equals(content)){
            } else if(content.startsWith("http") && content.endsWith(".png"))
            {
                mIvEmoji.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithPlaceholder(content, mIvEmoji, ImageConfig.IMAGE_PLACEHOLDER);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                // break the text into lines of five characters
                StringBuffer contentBuffer = new StringBuffer(content);
                // Inserts a line break after every five characters, with each step moving six
                // positions to skip the inserted break. "abcdefghijkl" becomes "abcde\nfghij\nkl",
                // and text of five characters or fewer is unchanged.
                int index = 5;
                while (index < contentBuffer.length()) {
                    contentBuffer.insert(index, '\n');
                    index += 6;
                }
                mTvContent.setText(contentBuffer.toString());
            }
        }
    }
}
