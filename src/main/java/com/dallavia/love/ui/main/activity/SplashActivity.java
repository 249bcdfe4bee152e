/*
 * Runs the launch screen. On the first launch it shows three swipeable guide pages with dot
 * indicators and starts a full category sync. On later launches it shows a static background and,
 * after two seconds, routes to login or main depending on whether a token is saved. On those later
 * launches it also either checks the category version or does a full sync again. The preference
 * store keeps the shared state across launches: whether the guide was already shown, the last
 * version code, whether all categories were initialised, and the category version. A Realm
 * instance is opened in initView and closed in onDestroy, so the category cache can be checked
 * between the two.
 */
package com.dallavia.love.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.GuideFragment;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.ui.setting.contract.CategoryContract;
import com.lib.business.ui.setting.model.CategoryModel;
import com.lib.business.ui.setting.presenter.CategoryPresenter;
import com.lib.core.utils.AppInfoUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.anim.DepthPageTransformer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<CategoryPresenter, CategoryModel> implements ViewPager.OnPageChangeListener, CategoryContract.ICategoryView {

    @BindView(R.id.viewGroup)
    LinearLayout mViewGroup;//小圆点指示器
    @BindView(R.id.layout_main)
    RelativeLayout mViewMain;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ImageView[] indicatorViews;//小圆点
    private int[] guideImageIds; //图片资源的数组
    private int currentPage;
    private List<Fragment> guideFragments;//Fragment数组
    private boolean bootPageShown = false;

    private List<String> pageTitles;

    private Realm realm;

    private Timer timer;

    /**
     * Finishes the splash once the route target has been found, which takes the splash off the
     * back stack.
     */
    private RouteServiceListener finishOnFound = new RouteServiceListener() {
        @Override
        public void onFound(Postcard postcard) {
            super.onFound(postcard);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the delayed navigation from firing after the activity has
        // been destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        realm.close();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Opened here because checkVersionAndLoad, called from initData, queries Realm.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mViewPager.setOnTouchListener(SplashTouchListener.wrapActivity(this));
    }

    final boolean onViewPagerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While the finger moves, the parents are asked not to take over the gesture, so
                // horizontal swipes stay with the pager. The request is lifted again on up or
                // cancel.
                mViewPager.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mViewPager.requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Returning false leaves the event unconsumed, so the pager still handles the swipe
        // itself.
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        bootPageShown = (Boolean) PreferenceStore.get("love_private", "is_show_boot_page", false);

        // The pager and the dots are hidden when the guide has already been shown on an earlier
        // launch.
        mViewPager.setVisibility(bootPageShown?View.GONE:View.VISIBLE);
        mViewGroup.setVisibility(bootPageShown?View.GONE:View.VISIBLE);

        mViewPager.setPageTransformer(true, new DepthPageTransformer());


        checkVersionAndLoad();
    }

    private void checkVersionAndLoad() {
        int versionCode = AppInfoUtils.getVersionCode(mContext);
        // First launch: the guide is built, the current version is stored and the categories are
        // always fetched in full.
        if (!bootPageShown) {
            initGuidePages();
            PreferenceStore.put("love_private", "version_code", versionCode);
            mPresenter.syncCategories(" http://static.example/public/category/json/4000.json");
        } else {
            mViewMain.setBackgroundResource(R.mipmap.bg_splash_start);
            // Navigation is scheduled first, so it runs two seconds later whichever category path
            // is taken below.
            scheduleNavigation();

            int lastVersionCode = (int) PreferenceStore.get("love_private", "version_code", -1);
            // The stored code defaults to -1, so a missing value counts as an upgrade. For
            // example, stored 5 and current 6 reset the category flag and trigger a full sync.
            // This code only ever sets that flag to false.
            if (versionCode > lastVersionCode) {
                PreferenceStore.put("love_private", "is_init_all_category", false);
                PreferenceStore.put("love_private", "version_code", versionCode);
            }

            // The lighter version check is used only when the flag is true and Realm still holds
            // at least one category. Otherwise a full sync runs.
            if ((Boolean) PreferenceStore.get("love_private", "is_init_all_category", false) && hasCachedCategories()) {
                String version = (String) PreferenceStore.get("love_private", "category_version", "0");
                mPresenter.fetchCategoryVersion(version, "4000");
            } else {
                mPresenter.syncCategories(" http://static.example/public/category/json/4000.json");
            }
        }
        LogUtils.debug("Lmw", realm.getPath());
    }

    private boolean hasCachedCategories() {
        return realm.where(CategoryBean.class).findAll().size() > 0;
    }

    /**
     * 初始化新手引导页面
     */
    private void initGuidePages() {
        guideImageIds = new int[]{R.mipmap.bg_start_page1, R.mipmap.bg_start_page2, R.mipmap.bg_start_page3};
        guideFragments= new ArrayList<>();
        guideFragments.add(GuideFragment.newInstance(R.mipmap.bg_start_page1, false));
        guideFragments.add(GuideFragment.newInstance(R.mipmap.bg_start_page2, false));
        guideFragments.add(GuideFragment.newInstance(R.mipmap.bg_start_page3, true));

        pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string.app_all)+"1");
        pageTitles.add(getResources().getString(R.string.app_all)+"2");
        pageTitles.add(getResources().getString(R.string.app_all)+"3");

        mViewPager.setAdapter(new CompetitionViewPagerAdapter(getSupportFragmentManager(),guideFragments,pageTitles));
        // 小圆点: one per guide page; the page listener moves the mark.
        indicatorViews = new ImageView[guideImageIds.length];
        for (int i = 0; i < indicatorViews.length; i++) {
            indicatorViews[i] = new ImageView(this);
            mViewGroup.addView(indicatorViews[i]);
        }
        mViewPager.addOnPageChangeListener(this);
        updateIndicator(0);

        currentPage = 0;
        mViewPager.setCurrentItem(currentPage);
        // The flag is saved as soon as the guide is built, so the next launch skips the guide even
        // if this one was never swiped through.
        PreferenceStore.put("love_private", "is_show_boot_page", true);
    }

    /**
     * 设置小圆点指示器
     */
    private void updateIndicator(int selectIndex) {
        // Marks only the dot at selectIndex as selected and resets every other dot, so exactly one
        // looks selected.
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == selectIndex) {
                indicatorViews[i].setBackgroundResource(R.mipmap.ic_start_page_select);
            } else {
                indicatorViews[i].setBackgroundResource(R.mipmap.ic_start_page_normal);
            }
        }
    }

    private void scheduleNavigation() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An empty or missing token sends the user to login; otherwise the categories are
                // refreshed and the user goes to main.
                String token = (String) PreferenceStore.get("token","");
                if (TextUtils.isEmpty(token)) {
                    ARouter.getInstance().build("/love/login").navigation(SplashActivity.this, finishOnFound);
                }else {
                    refreshCategories();
                    ARouter.getInstance().build("/love/main").withTransition(R.anim.alpha_left_in, R.anim.alpha_left_out)
                            .navigation(SplashActivity.this, finishOnFound);
                }
            }
        }, 2000);
    }

    private void refreshCategories() {
        mPresenter.saveAuthStatus();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The modulo keeps the index within the dots. With three pages, position 2 gives 2 % 3 =
        // 2.
        updateIndicator(currentPage % guideImageIds.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String error) {

    }
}
