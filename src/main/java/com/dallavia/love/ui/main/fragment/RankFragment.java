/*
 * Shows a ranking screen with a red titled header and three tabbed LoveRankFragment pages in a
 * ViewPager. The tab titles come from a string array and are paired with the pages by index in the
 * pager adapter, so the array order must follow the order the pages are added. When the fragment
 * becomes visible with a context, it switches the status bar to non-dark mode.
 */
package com.dallavia.love.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dallavia.love.R;
import com.lib.business.base.BaseFragment;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.widgets.other.SimpleHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankFragment extends BaseFragment {
    @BindView(R.id.simple_header) SimpleHeader mSimpleHeader;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;
    @BindView(R.id.viewPager) ViewPager mViewPager;

    private CompetitionViewPagerAdapter pagerAdapter;
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Acts only when visible and mContext is set, so no status bar change is tried before the
     * context exists.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mContext != null){
                StatusBarUtils.setStatusBarDarkMode(mContext,false);
            }
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_love_rank;
    }

    @Override public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initHeader();
        initViewPager();
    }

    private void initHeader() {
        mSimpleHeader.setCenterText(getResources().getString(R.string.title_data_top));
        mSimpleHeader.setBackground(R.color.RED_FF646E);
        mSimpleHeader.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Titles and fragments are matched by position, so this array's order has to follow the
        // order of the add calls below.
        titles = Arrays.asList(getResources().getStringArray(R.array.data_rank_titles));
        LoveRankFragment boyFragment = LoveRankFragment.newInstance(4);
        LoveRankFragment girlFragment = LoveRankFragment.newInstance(5);
        LoveRankFragment richFragment = LoveRankFragment.newInstance(3);
        fragments.add(boyFragment);
        fragments.add(girlFragment);
        fragments.add(richFragment);

        // mTabLayout 添加 Tab
        for (String title : titles) {
            // setupWithViewPager below refills the tabs from the pager adapter, so these tabs only
            // matter until then.
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new CompetitionViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        // A limit of 2 keeps both neighbours of the current page alive, so all three pages keep
        // their state while switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
