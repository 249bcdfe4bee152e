/*
 * Shows the user's education entries in a pull-to-refresh list and lets the user add, open, delete
 * or choose one. Each onResume triggers a refresh, and the refresh listener asks the presenter to
 * load the list. The presenter answers through showStudyList or showError, and both end the
 * refresh and update the empty view, hint and add button. Delete and choose act only on entries
 * whose selected_flag is 0; choosing sends the entry's fields as a multipart map to saveStudyList.
 * The add icon and item clicks both navigate to "/love/dataStudy", and only the item click passes
 * the entry along.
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
import com.dallavia.love.data.entity.StudyEntry;
import com.dallavia.love.ui.data.adapter.StudyAdapter;
import com.dallavia.love.ui.data.contract.LoveDateStudyListContract;
import com.dallavia.love.ui.data.model.LoveDataStudyListModel;
import com.dallavia.love.ui.data.presenter.LoveDataStudyListPresenter;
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

public class DataStudyListActivity extends BaseActivity<LoveDataStudyListPresenter, LoveDataStudyListModel> implements StudyAdapter.ItemListener, LoveDateStudyListContract.LoveDateStudyListView {


    @BindView(R.id.rv_study)
    XRecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StudyEntry> entries = new ArrayList<>();
    private StudyAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the edit screen.
        mRecyclerView.refresh();
        StatusBarUtils.setMeizuStatusBar(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_study_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
        setupRecyclerView();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getString(R.string.love_titel_education_edit));
    }

    private void setupRecyclerView() {
        adapter = new StudyAdapter(mContext, entries, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Paging is off, which is why onLoadMore below is empty.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setEmptyView(mStatusView);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The presenter's result comes back through showStudyList or showError, and both
                // of them end this refresh.
                mPresenter.loadStudyList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The retry button on the no-network view simply re-runs the refresh.
        mStatusView.setOnRetryClickListener(this::onRetryClick);
    }

    void onRetryClick(View v) {
        mRecyclerView.refresh();
    }

    @OnClick({R.id.iv_add})
    @Override
    public void onClick(View v) {
        // The base activity handles its own ids first; this switch only adds the add icon.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add:
                // Opens the edit screen with no extras, unlike onItemClick, which passes the entry
                // as "dataEdu".
                ARouter.getInstance().build("/love/dataStudy")
                        .navigation();
                break;
        }
    }

    @Override
    public void onDelete(StudyEntry studyEntry) {
        // Only entries with selected_flag 0 can be deleted; any other value shows a delete error
        // instead.
        if (studyEntry.selected_flag == 0) {
            mPresenter.deleteStudyList(studyEntry.id);
        } else {
            ToastUtils.show(mContext, getString(R.string.love_delete_err));
        }
    }

    @Override
    public void onChoose(StudyEntry studyEntry) {
        // A non-zero selected_flag makes choosing a silent no-op, with no toast.
        if (studyEntry.selected_flag == 0) {
            Map<String, RequestBody> map = new HashMap<>();
            // Each part is created with a null media type. The time fields are sent as raw
            // strings, while the education, city, school and major values are serialized to JSON
            // through JsonMapper.
            map.put("base_edu_starttime", RequestBody.create(null, studyEntry.base_edu_starttime));
            map.put("base_edu_endtime", RequestBody.create(null, studyEntry.base_edu_endtime));
            map.put("base_education", RequestBody.create(null, JsonMapper.toJson(studyEntry.base_education)));
            map.put("base_edu_city", RequestBody.create(null, JsonMapper.toJson(studyEntry.base_edu_city)));
            map.put("base_edu_school", RequestBody.create(null, JsonMapper.toJson(studyEntry.base_edu_school)));
            map.put("base_major", RequestBody.create(null, JsonMapper.toJson(studyEntry.base_major)));
            // education_group_id carries the entry's id.
            map.put("education_group_id", RequestBody.create(null, studyEntry.id));
            mPresenter.saveStudyList(map);
        }
    }

    @Override
    public void onItemClick(StudyEntry studyEntry) {
        ARouter.getInstance().build("/love/dataStudy")
                .withParcelable("dataEdu", studyEntry)
                .navigation();
    }

    @Override
    public void showStudyList(List<StudyEntry> entries) {
        // A null list counts as non-empty here, so the hint is shown but nothing is added. An
        // empty list shows the no-data tip and hides the hint.
        if (entries != null && entries.size() == 0) {
            mStatusView.showEmpty(-1, getText(R.string.love_edu_tips_nodata));
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvHint.setVisibility(View.VISIBLE);
        }
        mRecyclerView.refreshComplete();
        mIvAdd.setVisibility(View.VISIBLE);
        // The list is refilled in place, then notifyDataSetChanged redraws the shared list.
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearStudyList() {
        // Reloads the list from the presenter instead of clearing it locally.
        mRecyclerView.refresh();
    }

    @Override
    public void showNoStudy() {
        finish();
    }

    @Override
    public void showError(String msg) {
        // Hides the add button until the next successful load shows it again.
        mIvAdd.setVisibility(View.GONE);
        mTvHint.setVisibility(View.GONE);
        ToastUtils.show(msg);
        // The no-network view is shown whatever the message says, and its retry leads back to
        // onRetryClick.
        mStatusView.showNoNetwork();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }


}
