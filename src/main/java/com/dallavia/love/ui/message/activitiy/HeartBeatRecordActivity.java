/*
 * Shows two RecordDataFragment lists as tabs of a ViewPager, under a header title from a string
 * resource, using the same layout as the contact record screen. No start page is chosen, so it
 * always opens on page 0. The status bar style is set again on every resume.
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

//心跳记录
public class HeartBeatRecordActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    private List<String> titles;
    private CommonPageAdapter pagerAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setMeizuStatusBar(this, false);
    }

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
        mSimpleHeader.setCenterText(getResources().getString(R.string.record_4_be_moved_title));
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        RecordDataFragment userInRecordDataFragment = RecordDataFragment.newInstance(1);
        RecordDataFragment awayFromRecordDataFragment = RecordDataFragment.newInstance(2);
        // The order of addition sets the page order: page 0 is built with 2 and page 1 with 1, and
        // they pair by index with the two titles below.
        fragments.add(awayFromRecordDataFragment);
        fragments.add(userInRecordDataFragment);

        titles.add(getResources().getString(R.string.my_love_inner_title4));
        titles.add(getResources().getString(R.string.my_love_inner_title5));

        // MODE_FIXED spreads both tabs across the full width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));

        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1); // 设置viewpager 缓存fragment数量
        // Linking the pager makes TabLayout rebuild its tabs from the pager adapter, so the tabs
        // follow the adapter's page order and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
