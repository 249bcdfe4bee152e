/*
 * Shows the user's work experience entries in a pull-to-refresh list and lets them add, edit,
 * delete or choose one. Each resume starts a refresh, whose listener asks the presenter to load
 * the list, and the presenter answers through showWorkList or showError, which end the refresh and
 * set the empty view, hint and add button. Delete and choose reach the presenter only for entries
 * whose selected_flag is 0, and clearWorkList starts another refresh. Adding and editing open the
 * same routed screen, and editing also passes the tapped entry.
 */
package com.dallavia.love.ui.data.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.WorkEntry;
import com.dallavia.love.ui.data.adapter.WorkAdapter;
import com.dallavia.love.ui.data.contract.LoveDateWorkListContract;
import com.dallavia.love.ui.data.model.LoveDataWorkListModel;
import com.dallavia.love.ui.data.presenter.LoveDataWorkListPresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.data.old.api.JsonMapper;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataWorkListActivity extends BaseActivity<LoveDataWorkListPresenter, LoveDataWorkListModel>
    implements WorkAdapter.ItemListener, LoveDateWorkListContract.LoveDateWorkListView {

  @BindView(R.id.status_view) MultipleStatusView mStatusView;
  @BindView(R.id.rv_work) XRecyclerView mRecyclerView;
  @BindView(R.id.tv_hint) TextView mTvHint;
  @BindView(R.id.iv_add) ImageView mIvAdd;
  private WorkAdapter adapter;
  /**
   * Passed to the adapter at creation, then cleared and refilled in place by showWorkList, which
   * notifies the adapter afterwards.
   */
  private List<WorkEntry> entries = new ArrayList<>();

  @Override protected void onResume() {
    super.onResume();
    // 刷新数据
    mRecyclerView.refresh();
    StatusBarUtils.setMeizuStatusBar(this, false);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_love_work_list;
  }

  @Override public void initView(Bundle savedInstanceState) {
    initLoveHeaderTitle();
    initRecyclerView();
  }

  @Override protected void initLoveHeaderTitle() {
    super.initLoveHeaderTitle();
    mSimpleHeader.setCenterText(getString(R.string.love_work_experience_edit));
  }

  private void initRecyclerView() {
    adapter = new WorkAdapter(mContext, entries, this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    // Only pull-to-refresh is used; onLoadMore below is empty, so there is no paging.
    mRecyclerView.setLoadingMoreEnabled(false);
    // The status view takes the list's place when it has no items; showWorkList and showError
    // choose what it shows.
    mRecyclerView.setEmptyView(mStatusView);
  }

  @Override protected void initEvent() {
    super.initEvent();
    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // This callback is the only place in the class that calls loadWorkList, so onResume,
        // onRetryClick and clearWorkList reload by calling refresh().
        mPresenter.loadWorkList();
      }

      @Override public void onLoadMore() {

      }
    });

    // Retry from the no-network state just starts a new refresh, which reloads through the
    // listener above.
    mStatusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        DataWorkListActivity.this.onRetryClick(v);
      }
    });
  }

  private void onRetryClick(View view) {
    mRecyclerView.refresh();
  }

  /**
   * super.onClick runs first; then only the iv_add id opens the work screen, and it passes no
   * entry, unlike onItemClick.
   */
  @OnClick(R.id.iv_add) @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.iv_add) {
      ARouter.getInstance().build("/love/dataWork").navigation();
    }
  }

  /**
   * Only entries with selected_flag 0 can be deleted; with a flag of 1, for example, the
   * love_delete_err toast shows and no request is made.
   */
  @Override public void onDelete(WorkEntry entry) {
    if (entry.selected_flag == 0) {
      mPresenter.deleteWorkList(entry.id);
    } else {
      ToastUtils.show(mContext, getString(R.string.love_delete_err));
    }
  }

  /**
   * For an entry with selected_flag 0, sends the whole entry as multipart parts with no media
   * type, with work_group_id set to its id, and asks the presenter to save it. Industry, duty and
   * company type go as JSON text via JsonMapper, and the rest go as they are. Entries with any
   * other flag are ignored without a message.
   */
  @Override public void onChoose(WorkEntry entry) {
    if (entry.selected_flag == 0) {
      Map<String, RequestBody> parameters = new HashMap<>();
      parameters.put("base_work_starttime", RequestBody.create(null, entry.base_work_starttime));
      parameters.put("base_work_endtime", RequestBody.create(null, entry.base_work_endtime));
      parameters.put("base_corporate_name", RequestBody.create(null, entry.base_corporate_name));
      parameters.put("base_industry",
          RequestBody.create(null, JsonMapper.toJson(entry.base_industry)));
      parameters.put("base_duty", RequestBody.create(null, JsonMapper.toJson(entry.base_duty)));
      parameters.put("base_company_type",
          RequestBody.create(null, JsonMapper.toJson(entry.base_company_type)));
      parameters.put("work_group_id", RequestBody.create(null, entry.id));
      mPresenter.saveWorkList(parameters);
    }
  }

  /**
   * Uses the same route as the add button but passes the tapped entry under the key dataWork, the
   * only difference from the add path.
   */
  @Override public void onItemClick(WorkEntry entry) {
    ARouter.getInstance()
        .build("/love/dataWork")
        .withParcelable("dataWork", entry)
        .navigation();
  }

  @Override public void showWorkList(List<WorkEntry> list) {
    // Only a non-null empty list switches to the empty state and hides the hint; any other list,
    // including null, shows the hint.
    if (list != null && list.size() == 0) {
      mStatusView.showEmpty(-1, getText(R.string.love_work_tips_nodata));
      mTvHint.setVisibility(View.GONE);
    } else {
      mTvHint.setVisibility(View.VISIBLE);
    }
    // In every case the refresh is ended and the add button shown again, which undoes what
    // showError hid.
    mRecyclerView.refreshComplete();
    mIvAdd.setVisibility(View.VISIBLE);
    // Clearing first keeps repeated refreshes from adding the same entries twice; a null list
    // leaves the list empty.
    entries.clear();
    if (list != null) {
      entries.addAll(list);
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void clearWorkList() {
    // Reloads through a refresh instead of editing entries directly, so showWorkList replaces the
    // contents.
    mRecyclerView.refresh();
  }

  @Override public void showNoWork() {
    // Closes the screen when the presenter reports there is no work to show.
    finish();
  }

  /**
   * Hides the add button until the next successful load shows it again.
   */
  @Override public void showError(String msg) {
    mIvAdd.setVisibility(View.GONE);
    mTvHint.setVisibility(View.GONE);
    ToastUtils.show(msg);
    // Ends the refresh started by onRefresh, as showWorkList does on success.
    mStatusView.showNoNetwork();
    mRecyclerView.refreshComplete();
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }
}
