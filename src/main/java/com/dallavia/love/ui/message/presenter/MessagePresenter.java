package com.dallavia.love.ui.message.presenter;

import com.dallavia.love.data.entity.SystemMessageBean;
import com.dallavia.love.ui.message.contract.MessageContract;
import com.dallavia.love.ui.message.model.MessageModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class MessagePresenter extends BasePresenter<MessageModel, MessageContract.MessageView> {

    private int page = 1;

    @Override
    public void onStart() {
    }

    public void loadMessages(final boolean isRefresh, int type) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mRxManager.add(mModel.loadSystemMessages(page, type).subscribe(new BaseSubscriber<SystemMessageBean>() {
            @Override
            protected void onBusinessError(ApiException e) {
                if (!isRefresh) {
                    page--;
                }
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(SystemMessageBean systemMessageBean) {
                if (isRefresh) {
                    mView.showSystemMessage(systemMessageBean);
                } else {
                    mView.updateSystemMessage(systemMessageBean);
                }
            }
        }));
    }

    /**
     * Marks the message with this index read; "all" marks every message read.
     */
    public void deleteMessage(String index) {
        mRxManager.add(mModel.updateMessage(index).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(Void result) {
                mView.onSuccess(result);
            }
        }));
    }

    public void loadMessageCounts() {
        mRxManager.add(mModel.loadMessageCounts().subscribe(new BaseSubscriber<Integer[]>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(Integer[] counts) {
                mView.showTips(counts);
            }
        }));
    }
}
