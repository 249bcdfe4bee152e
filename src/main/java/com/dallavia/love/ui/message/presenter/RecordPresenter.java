/*
 * Drives paged loading of interaction records and replies to contact requests for a RecordView. It
 * calls MessageModel and registers each subscription with mRxManager so they are tracked together.
 * The shared page field is the paging cursor: a refresh resets it to 1, and each load-more
 * advances it before the request. A business error on a load-more rolls the cursor back, so the
 * next load-more asks for the same page again. replyHitOn shows progress before its request and
 * hides it on both the success path and the business-error path.
 */
package com.dallavia.love.ui.message.presenter;

import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.ui.message.contract.MessageContract;
import com.dallavia.love.ui.message.model.MessageModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class RecordPresenter extends BasePresenter<MessageModel, MessageContract.RecordView> {

    /**
     * One cursor serves every recordType, so a load-more after switching types without a refresh
     * continues from the old page.
     */
    private int page = 1;

    /**
     * Nothing loads on start; the view must call loadRecords itself.
     */
    @Override
    public void onStart() {
    }

    public void loadRecords(final boolean isRefresh, int recordType) {
        if (isRefresh) {
            page = 1;
        } else {
            // Advanced before the request, so a load-more from page 2 requests page 3.
            page++;
        }
        mRxManager.add(mModel.loadRecords(recordType, page).subscribe(new BaseSubscriber<RecordBean>() {
            @Override
            protected void onBusinessError(ApiException e) {
                // Only a failed load-more is undone, for example a failed page 3 returns the
                // cursor to 2. The page > 1 check keeps it from dropping below 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(RecordBean recordBean) {
                // isRefresh decides whether the view replaces its list or appends to it.
                if (isRefresh) {
                    mView.showRecords(recordBean);
                } else {
                    mView.showMoreRecords(recordBean);
                }
            }
        }));
    }

    public void replyHitOn(String orderNo, String isPass) {
        mView.showProgress();
        mRxManager.add(mModel.replyHitOn(orderNo, isPass).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.hideProgress();
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(Void result) {
                mView.hideProgress();
                mView.onReplied();
            }
        }));
    }
}
