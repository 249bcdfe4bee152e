/*
 * Main screen with four tabs: a pager that cannot be swiped holds four fragments, and a row of
 * text views built from tabIcons and mTabTitles acts as the bottom menu. Tab clicks and bus events
 * both go through switchTab, which keeps index, the highlighted tab and the pager page in step and
 * blocks the last two tabs while love_tourist is 1. On start it asks for storage permission and,
 * when granted, checks for an app update; two back presses within two seconds exit the app.
 */
package com.dallavia.love.ui.main.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.common.dialog.ConfirmDialog;
import com.dallavia.love.ui.main.fragment.MineFragment;
import com.dallavia.love.ui.main.fragment.NewLoveFragment;
import com.dallavia.love.ui.main.fragment.RankFragment;
import com.dallavia.love.ui.message.fragment.MessageFragment;
import com.hyphenate.chat.EMClient;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.CompetitionViewPagerAdapter;
import com.lib.business.common.event.CommonEvent;
import com.lib.core.app.AppConfig;
import com.lib.core.app.AppManager;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.provider.ProviderResult;
import com.lib.core.update.UpdateChecker;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveActivity extends BaseActivity {

    /**
     * Position of the page now shown; set from the intent extra and afterwards changed only by
     * switchTab.
     */
    int index;
    @BindArray(R.array.love_tab_titles)
    String[] mTabTitles;
    @BindView(R.id.view_pager)
    NoScrollViewPager vpMain;
    @BindView(R.id.ll_group)
    LinearLayout layoutGroupMenu;
    /**
     * Order must match the fragments list and mTabTitles: position i is tab i, and position 2 is
     * the tab whose icon follows the unread state.
     */
    private int[] tabIcons = new int[]{
            R.drawable.love_hall_selector,
            R.drawable.love_rank_selector,
            R.drawable.love_msg_selector,
            R.drawable.love_mine_selector};
    /**
     * Icon shown on tab 2 while unreadState is not 0.
     */
    private int selectedIcon = R.drawable.love_msg_yes_selector;
    private int unreadState = 0;
    private ConfirmDialog materialDialog;
    private long lastBackPressTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(CommonEvent event) {
        // Key 32 switches to the tab given by the value, 25 stores the unread value and swaps tab
        // 2's icon, 35 asks for tab 3; other keys are ignored.
        switch (event.getKey()) {
            case 32:
                switchTab(event.getValue());
                break;
            case 25:
                unreadState = event.getValue();
                TextView tabTextView = (TextView) layoutGroupMenu.getChildAt(2);
                if (unreadState == 0) {
                    tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[2], 0, 0);
                } else {
                    tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, selectedIcon, 0, 0);
                }
                break;
            case 35:
                switchTab(3);
                // If the tourist check blocked tab 3, index is unchanged and this keeps the pager
                // on the current page.
                vpMain.setCurrentItem(index);
                break;
        }
    }

    private List<Fragment> fragments;
    private CompetitionViewPagerAdapter pagerAdapter;
    int selectIndex;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusBarDarkMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出登录
        EMClient.getInstance().logout(true);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love;
    }

    @Override
    public void initView(Bundle view) {
        vpMain.setNoScroll(true);
        //初始化fragment
        initFragments();
    }

    @Override
    protected void initData() {
        // Clearing first keeps the menu at exactly four views if initData runs again, so
        // getChildAt(i) keeps matching tab i.
        layoutGroupMenu.removeAllViews();
        for (int i = 0; i < tabIcons.length; i++) {
            layoutGroupMenu.addView(createTabView(i));
        }
        //授权之后在执行更新
        requestPermissions();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new NewLoveFragment());
        fragments.add(new RankFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());

        pagerAdapter = new CompetitionViewPagerAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(mTabTitles));
        vpMain.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive, since at most three lie beside the current one.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setCurrentItem(index);
    }

    //create tabView
    private TextView createTabView(int position) {
        final Context context = LoveActivity.this;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_love_tab_bottom, layoutGroupMenu, false);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
        Resources resource = getBaseContext().getResources();
        tvTab.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
        // The tag carries the position because every tab shares the id tv_tab; onClick reads it
        // back to pick the page.
        tvTab.setTag(position);
        tvTab.setTextColor(resource.getColorStateList(R.color.selector_love_tab));
        // Only the first highlight comes from selectIndex; later highlights follow switchTab.
        if (position == selectIndex) {
            tvTab.setSelected(true);
        }
        tvTab.setText(mTabTitles[position]);
        tvTab.setOnClickListener(this);
        return tvTab;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are filtered out before any switch is tried.
        if (!NetworkUtil.getInstance().isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_tab:
                    int index = (int) v.getTag();
                    switchTab(index);
                    break;
                default:
                    break;
            }
        }
    }

    private void switchTab(int checkIndex) {
        // Choosing the tab already shown does nothing. A missing love_tourist value reads as 1, so
        // tabs 2 and 3 open the dialog instead until that value changes.
        if (index != checkIndex) {
            int unvisitableState = (int) PreferenceStore.get("love_tourist", 1);
            //验证游客权限
            if ((checkIndex == 3 || checkIndex == 2) && unvisitableState == 1) {
                showMaterialDialog();
            } else {
                index = checkIndex;
                for (int i = 0; i < tabIcons.length; i++) {
                    TextView textView = (TextView) layoutGroupMenu.getChildAt(i);
                    // Example: switching to 1 selects view 1 and clears 0, 2 and 3; smooth scroll
                    // is off, so the page jumps.
                    textView.setSelected(i == checkIndex);
                }
                vpMain.setCurrentItem(checkIndex, false);
            }
        }
    }

    private void showMaterialDialog() {
        // The dialog is built once and reused; confirming opens the material edit route and
        // cancelling does nothing here.
        if (materialDialog == null) {
            materialDialog = new ConfirmDialog(mContext,
                    getResources().getString(R.string.love_pop_complete_material_title),
                    getResources().getString(R.string.love_pop_note_content_to_mine),
                    "是", "否",
                    new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/love/materialModify").navigation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        materialDialog.show();
    }

    private void requestPermissions() {
        // The update check runs only after storage access is granted, is not forced, does not
        // download on its own, and parses the response with ProviderResult.parse.
        PermissionRequester.INSTANCE.request(1, new DefaultPermissionCallback() {
            // Check for a new version once storage permission is granted
            @Override
            public void requestSdcardSuccess() {
                super.requestSdcardSuccess();
                UpdateChecker.with(LoveActivity.this)
                        .setUrl(AppConfig.current.getUpdateUrl())
                        .setForceUpdate(false)
                        .setAutoDownload(false)
                        .setRequestCode(999)
                        .setParser(s -> ProviderResult.parse(s))
                        .check();
            }

            @Override
            public void requestSdcardFailed() {
                // Without storage access there is no update check; only a toast is shown.
                ToastUtils.show(R.string.permission_file_version_update);
            }
        });
    }

    // Parses the update file like the parser above; LoveRouteLoader passes its lookups here
    static ProviderResult createResult(String name) {
        return ProviderResult.parse(name);
    }

    @Override
    public void onBackPressedSupport() {
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores the time and shows the toast; a second at 11500 ms
        // is within 2000 ms and exits, while one at 12500 ms shows the toast again and restarts
        // the window.
        if (curTime - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(this, getString(R.string.love_msg_logout));
        } else {
            AppManager.getInstance().exitApp();
        }
    }

}
