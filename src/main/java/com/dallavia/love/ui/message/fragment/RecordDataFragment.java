/*
 * One record list of the type given to newInstance. The type travels in the arguments bundle, is
 * read back in getBundle, and goes with every loadRecords call to the presenter. Pull-to-refresh
 * and load-more both ask the presenter for data. The answers come back through showRecords, which
 * replaces the list, and showMoreRecords, which appends to it; both work on a list shared with the
 * adapter. Agreeing to or refusing an item goes to replyHitOn, and onReplied then reloads the
 * whole list.
 */
package com.dallavia.love.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.ui.message.adapter.RecordAdapter;
import com.dallavia.love.ui.message.contract.MessageContract;
import com.dallavia.love.ui.message.model.MessageModel;
import com.dallavia.love.ui.message.presenter.RecordPresenter;
import com.lib.business.base.BaseFragment;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页记录: 1 心动我的, 2 我心动的, 3 联系我的(可同意/拒绝), 4 我联系的
 */
public class RecordDataFragment extends BaseFragment<RecordPresenter, MessageModel>
        implements MessageContract.RecordView, RecordAdapter.RecordActionListener {

    private XRecyclerView mRecyclerView;
    private MultipleStatusView mStatusView;

    private int recordType;
    private List<RecordBean.DataBean> records = new ArrayList<>();
    private RecordAdapter adapter;

    /**
     * Stores the type under "recordType", the key that getBundle reads back.
     */
    public static RecordDataFragment newInstance(int recordType) {
        RecordDataFragment fragment = new RecordDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("recordType", recordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_record_data;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_record);
        mStatusView = (MultipleStatusView) view.findViewById(R.id.status_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setEmptyView(mStatusView);
    }

    @Override
    public void getBundle(Bundle bundle) {
        recordType = bundle.getInt("recordType");
    }

    @Override
    protected void initEvent() {
        // refresh() and load-more both come through this listener. true asks for a fresh first
        // page, and false asks for the next page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadRecords(true, recordType);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadRecords(false, recordType);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter holds the same records list, so changing that list and calling
        // notifyDataSetChanged is how results reach the screen.
        adapter = new RecordAdapter(mContext, records, recordType);
        adapter.setActionListener(this);
        mRecyclerView.setAdapter(adapter);
        // Relies on the loading listener set in initEvent to issue the first loadRecords(true,
        // recordType).
        mRecyclerView.refresh();
    }

    @Override
    public void showRecords(RecordBean recordBean) {
        // Stops the refresh indicator, then replaces the items.
        mRecyclerView.refreshComplete();
        records.clear();
        // A page with null data counts as empty: the list is cleared and the empty view is shown.
        if (recordBean.getData() != null) {
            records.addAll(recordBean.getData());
        }
        adapter.notifyDataSetChanged();
        // Sets the image and text of the status view that was registered as the list's empty view
        // in initUI.
        if (records.isEmpty()) {
            mStatusView.showEmpty(R.mipmap.love_bg_nodata, getString(R.string.record_empty));
        }
    }

    @Override
    public void showMoreRecords(RecordBean recordBean) {
        mRecyclerView.loadMoreComplete();
        // Null data on load-more adds nothing, but the loading footer has already been closed.
        if (recordBean.getData() != null) {
            records.addAll(recordBean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    // 同意 "1" / 拒绝 "0"
    @Override
    public void onOrderAction(String orderNo, String status) {
        mPresenter.replyHitOn(orderNo, status);
    }

    @Override
    public void onReplied() {
        // After a reply, the list is reloaded through refresh(), which means loadRecords(true,
        // recordType).
        mRecyclerView.refresh();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        // An error can follow either a refresh or a load-more, so both indicators are stopped. The
        // list keeps its current items.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        showToast(msg);
    }
}
