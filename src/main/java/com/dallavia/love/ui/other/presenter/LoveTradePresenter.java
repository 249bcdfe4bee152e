/*
 * Drives the trade settings screen. It keeps a mode flag and tells the view which layout to show.
 * It checks the price and submits mode and price through the model, then reports progress, errors
 * and success back to the view.
 */
package com.dallavia.love.ui.other.presenter;

import android.text.TextUtils;

import com.dallavia.love.ui.other.contract.LoveTradeContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

public class LoveTradePresenter extends LoveTradeContract.ILoveTradePresenter {
    /**
     * A value of 1 means a price must be given; any other value counts as normal mode.
     */
    private int mode = 0;

    @Override
    public void onStart() {
    }

    public void setMode(int isShowPrice) {
        this.mode = isShowPrice;
        if (1 == this.mode) {
            mView.showPriceMode();
        } else {
            mView.showNormalMode();
        }
    }

    public void submitPrice(String price) {
        // The price is required only in mode 1. In normal mode it is sent as given, even when
        // empty.
        if (1 == mode) {
            if (TextUtils.isEmpty(price)) {
                mView.showError("请输入交易定价");
                return;
            }
        }
        mView.showProgress();
        // The subscription is registered with mRxManager, and both outcomes hide progress before
        // reporting to the view.
        mRxManager.add(mModel.submitTrade(mode, price).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.hideProgress();
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(Void aVoid) {
                mView.hideProgress();
                mView.onTradeSuccess();
            }
        }));
    }

    /**
     * Any mode other than 1 switches to 1, so for example a mode of 2 set through setMode becomes
     * price mode on the first toggle.
     */
    public void toggleMode() {
        if (1 == mode) {
            mode = 0;
            mView.showNormalMode();
        } else {
            mode = 1;
            mView.showPriceMode();
        }
    }
}
