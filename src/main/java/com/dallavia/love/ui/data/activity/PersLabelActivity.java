/*
 * Lets the user pick personality tags grouped by category. initData reads the categories stored in
 * Realm under the key base_label, copies them out and hands them to the presenter, and showLabels
 * builds one tab and one PersLaberFragment for each category it receives. TagEvents arrive on the
 * main thread through the EventBus registration made in initView and go to the presenter. The save
 * button asks the presenter to submit the tags, and onLabelsCleared closes the screen.
 */
package com.dallavia.love.ui.data.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.common.event.TagEvent;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.dallavia.love.ui.data.fragment.PersLaberFragment;
import com.dallavia.love.ui.data.model.PersLabelModel;
import com.dallavia.love.ui.data.presenter.PersLabelPresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.adpater.CommonPageAdapter;
import com.lib.business.data.entity.CategoryBean;
import com.lib.core.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersLabelActivity
    extends BaseActivity<PersLabelPresenter, PersLabelModel>
    implements PersLabelContract.IPersLabelView {

  @BindView(R.id.tabLayout) TabLayout mTabLayout;

  @BindView(R.id.viewPager) ViewPager mViewPager;

  /**
   * Each showLabels call rebuilds fragments and titles as parallel lists for the pager adapter:
   * index i holds category i's fragment and its tab title.
   */
  private List<Fragment> fragments;

  private List<String> titles;
  private CommonPageAdapter pagerAdapter;
  private Realm realm;

  /**
   * Events are received only between the register call in initView and the unregister call in
   * onDestroy; each one goes to the presenter unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void addTagMap(
      TagEvent event) {
    mPresenter.addTag(event);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_love_label;
  }

  @Override public void initView(Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    initLoveHeaderTitle();
  }

  @Override protected void initLoveHeaderTitle() {
    super.initLoveHeaderTitle();
    mSimpleHeader.setCenterText(
        getResources().getString(R.string.love_personality_label));
  }

  @Override protected void initData() {
    super.initData();
    loadLabels("base_label");
  }

  @Override public void showLabels(List<CategoryBean> labelBeenList) {
    fragments = new ArrayList<>();
    titles = new ArrayList<>();
    // Scrollable mode lets any number of categories fit as tabs.
    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    for (CategoryBean bean : labelBeenList) {
      titles.add(bean.getName());
      PersLaberFragment fragment = new PersLaberFragment();
      Bundle bundle = new Bundle();
      // Each fragment gets its category's getIde value under the key lableKey.
      bundle.putString("lableKey", bean.getIde());
      fragment.setArguments(bundle);
      fragments.add(fragment);
      // setupWithViewPager below fills the tabs again from the pager adapter.
      mTabLayout.addTab(mTabLayout.newTab().setText(bean.getName()));
    }

    pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments, titles);
    mViewPager.setAdapter(pagerAdapter);
    // Keeps one page on each side of the current one alive.
    mViewPager.setOffscreenPageLimit(1);
    mTabLayout.setupWithViewPager(mViewPager);
  }

  private void loadLabels(String key) {
    realm = Realm.getDefaultInstance();
    RealmResults<CategoryBean> categoryBeen = realm.where(CategoryBean.class).equalTo(
        "key", key).findAll();
    // copyFromRealm makes unmanaged copies before the Realm is closed, because managed results
    // can't be read after close; the presenter gets only these copies.
    mPresenter.showLevelOneCategories(realm.copyFromRealm(categoryBeen));
    realm.close();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // This matches the register call in initView; without it the bus would keep holding this
    // destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.bt_save) public void onClick() {
    // Submission goes wholly through the presenter, which has received each tag through the
    // earlier addTag calls.
    mPresenter.submitTags();
  }

  @Override public void onLabelsCleared() {
    finish();
  }

  @Override public void showError(String msg) {
    ToastUtils.show(msg);
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }
}
