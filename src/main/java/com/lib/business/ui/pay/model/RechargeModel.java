/*
 * Implements the recharge model by taking the FundApi service from ApiClient, calling one endpoint
 * per operation, mapping each reply through ResponseUnwrapper and composing the shared identity
 * transformer. The three charge methods take the same map of string parameters and differ only in
 * the endpoint they call: rechargeYepay, rechargeWxpay or rechargeAlipay.
 */
package com.lib.business.ui.pay.model;

import com.lib.business.data.api.FundApi;
import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WxChargeBean;
import com.lib.business.ui.pay.contract.RechargeContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.Map;

public class RechargeModel implements RechargeContract.IRechargeModel {

    @Override
    public Observable<ChargeInfoBean> getChargeInfo(String taskId) {
        // taskId is passed unchanged to getRechargeCheck, and the unwrapped ChargeInfoBean is
        // emitted.
        return ApiClient.getService(FundApi.class).getRechargeCheck(taskId)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<CashChargeBean> getCashCharge(Map<String, String> map) {
        // No keys are added to the map here, so the caller supplies every request field.
        return ApiClient.getService(FundApi.class).rechargeYepay(map)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<WxChargeBean> getWxCharge(Map<String, String> map) {
        return ApiClient.getService(FundApi.class).rechargeWxpay(map)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<AliChargeBean> getAliCharge(Map<String, String> map) {
        return ApiClient.getService(FundApi.class).rechargeAlipay(map)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

}
