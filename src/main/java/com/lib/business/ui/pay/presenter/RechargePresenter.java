/*
 * Drives the recharge screen. Each load method subscribes to one model request, keeps the
 * subscription in mRxManager and hands the result to the matching view callback. Business errors
 * reach the view as a message through showError, except for the cash charge, whose error code and
 * message go to showChargeError. The presenter keeps no state of its own, so each call stands
 * alone.
 */
package com.lib.business.ui.pay.presenter;

import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WxChargeBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.pay.contract.RechargeContract;
import com.lib.core.data.net.error.ApiException;

import java.util.Map;

public class RechargePresenter extends RechargeContract.RechargePresenter {
    /**
     * Nothing is loaded on start; each request runs only when its load method is called.
     */
    @Override
    public void onStart() {
    }

    public void loadChargeInfo(String taskId) {

        mRxManager.add(mModel.getChargeInfo(taskId).
                subscribe(new BaseSubscriber<ChargeInfoBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(ChargeInfoBean result) {
                        mView.showChargeInfo(result);
                    }
                }));
    }

    public void loadCashCharge(Map<String, String> map) {

        // The parameter map goes to the model unchanged, and the resulting CashChargeBean goes to
        // showCashCharge.
        mRxManager.add(mModel.getCashCharge(map).
                subscribe(new BaseSubscriber<CashChargeBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Only this path passes the numeric error code along with the message, so
                        // the view can tell cash-charge failures apart.
                        mView.showChargeError(e.getErrorCode(),e.getErrorMessage());
                    }

                    @Override
                    public void onNext(CashChargeBean result) {
                        mView.showCashCharge(result);
                    }
                }));
    }

    public void loadWxCharge(Map<String, String> map) {

        // The map is forwarded unchanged; a business error shows only its message.
        mRxManager.add(mModel.getWxCharge(map).
                subscribe(new BaseSubscriber<WxChargeBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(WxChargeBean result) {
                        mView.showWxCharge(result);
                    }
                }));
    }

    public void loadAliCharge(Map<String, String> map) {

        // The map is forwarded unchanged, and the AliChargeBean is handed to showAliCharge.
        mRxManager.add(mModel.getAliCharge(map).
                subscribe(new BaseSubscriber<AliChargeBean>() {

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(AliChargeBean result) {
                        mView.showAliCharge(result);
                    }
                }));
    }
}
