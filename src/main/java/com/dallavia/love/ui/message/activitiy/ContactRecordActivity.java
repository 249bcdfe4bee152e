/*
 * Shows two RecordDataFragment lists as tabs of a ViewPager, under a header title taken from a
 * string resource. The type field is filled from the "type" extra by the matching ARouter
 * injector, and it picks which page is shown first. The two fragments and their titles are matched
 * by list index.
 */
package com.dallavia.love.ui.message.activitiy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dallavia.love.R;
import com.dallavia.love.ui.message.fragment.RecordDataFragment;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.CommonPageAdapter;
import com.lib.core.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactRecordActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    int type;

    private List<Fragment> fragments;
    private List<String> titles;
    private CommonPageAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_message_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
        setupViewPager();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.record_4_laiwang_title));
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        RecordDataFragment userInRecordDataFragment = RecordDataFragment.newInstance(4);
        RecordDataFragment awayFromRecordDataFragment = RecordDataFragment.newInstance(3);
        // The order of addition sets the page order: page 0 is built with 3 and page 1 with 4, so
        // swapping these lines swaps which title each list gets.
        fragments.add(awayFromRecordDataFragment);
        fragments.add(userInRecordDataFragment);

        titles.add(getResources().getString(R.string.my_love_inner_title6));
        titles.add(getResources().getString(R.string.my_love_inner_title7));

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));

        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while either one is visible.
        mViewPager.setOffscreenPageLimit(1);

        // type 1 opens page 0 and type 2 opens page 1. Any other value, including the default 0,
        // leaves the pager on page 0.
        switch (type) {
            case 1:
                mViewPager.setCurrentItem(0);
                break;
            case 2:
                mViewPager.setCurrentItem(1);
                break;
        }

        // Linking the pager makes TabLayout rebuild its tabs from the pager adapter, so the tabs
        // follow the adapter's page order and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setMeizuStatusBar(this, false);
    }
}
