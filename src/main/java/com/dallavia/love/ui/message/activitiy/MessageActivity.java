/*
 * Lists system messages in a pull-to-refresh RecyclerView through MessagePresenter, which is asked
 * to refresh or to load more with the "type" extra. The presenter calls back showSystemMessage to
 * replace the list, updateSystemMessage to append a page, or showError. The header's read-all
 * button is shown only while the last refresh returned at least one item. Pressing it asks the
 * presenter to delete "all" and then refreshes. A MessageEvent with code 1 from EventBus deletes
 * that single message. The subscription lasts from initView until onDestroy.
 */
package com.dallavia.love.ui.message.activitiy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dallavia.love.R;
import com.dallavia.love.common.event.MessageEvent;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.dallavia.love.ui.message.adapter.SystemMessageAdapter;
import com.dallavia.love.ui.message.contract.MessageContract;
import com.dallavia.love.ui.message.model.MessageModel;
import com.dallavia.love.ui.message.presenter.MessagePresenter;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.MessageView {
    @BindView(R.id.rv_system_message)
    XRecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * This is the same list object given to the adapter, so clearing or adding to it and then
     * calling notifyDataSetChanged changes what the list shows.
     */
    private List<SystemMessageBean.DataBean> messages;
    private SystemMessageAdapter adapter;

    private int type;

    /**
     * Delivered on the main thread. Only code 1 triggers a delete; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        if (event.getCode() == 1) {
            mPresenter.deleteMessage(event.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed screen stops getting events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
        setupRecyclerView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.message_title));
        mSimpleHeader.getRightView().setPadding(0, 0, getResources()
                .getDimensionPixelOffset(R.dimen.header_padding_right), 0);
        mSimpleHeader.setRightText(0,
                getResources().getString(R.string.message_read_all), this);
        // The button starts hidden, and showSystemMessage shows it once a refresh brings at least
        // one message.
        mSimpleHeader.getRightView().setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        super.initData();
        // The type defaults to 0 when the extra is missing, and it is sent with every refresh and
        // load-more request.
        type = getIntent().getIntExtra("type", 0);
        messages = new ArrayList<>();
        adapter = new SystemMessageAdapter(mContext, messages);
        mRecyclerView.setAdapter(adapter);

        //加载系统消息
        mRecyclerView.refresh();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        //全部已读
        mSimpleHeader.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReadAllClick(v);
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadMessages(true, type); // true 刷新
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMessages(false, type); //false 加载更多
            }
        });


        //重新载入
        mStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });

    }

    private void onReadAllClick(View v) {
        markAllRead();
    }

    private void onRetryClick(View v) {
        mRecyclerView.refresh();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(mStatusView);
    }


    private void markAllRead() {
        // The string "all" stands in for a message id, so this deletes every message. The refresh
        // that follows reloads the list.
        mPresenter.deleteMessage("all");
        mRecyclerView.refresh();
    }

    @Override
    public void showError(String message) {
        // An error can come from either a refresh or a load-more, so both loading indicators are
        // stopped.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.show(message);

        //显示错误消息的状态
        mStatusView.showEmpty(R.mipmap.love_bg_nowifi, getString(R.string.err_msg));
        mSimpleHeader.getRightView().setVisibility(View.GONE);
    }

    @Override
    public void showSystemMessage(SystemMessageBean systemMessages) {
        List<SystemMessageBean.DataBean> data = systemMessages.getData();

        mRecyclerView.refreshComplete();
        // Example: 3 items show the read-all button; an empty list or null data hides it.
        mSimpleHeader.getRightView().setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.GONE);
        messages.clear();
        if (data != null) {
            messages.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // The empty placeholder appears only for an empty list. Null data still clears the list,
        // but no placeholder is shown.
        if (data != null && data.size() == 0)
            mStatusView.showEmpty(R.mipmap.love_bg_nodata, getString(R.string.message_empty));
    }

    @Override
    public void updateSystemMessage(SystemMessageBean systemMessages) {
        List<SystemMessageBean.DataBean> data = systemMessages.getData();
        mRecyclerView.loadMoreComplete();
        // New items are added after those already loaded. setMessages gets back the same list the
        // adapter already holds.
        messages.addAll(data);
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTips(Integer[] title) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(Void result) {

    }
}
