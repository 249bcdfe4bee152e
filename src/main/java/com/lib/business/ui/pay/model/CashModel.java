/*
 * Implements the cash model by taking the FundApi service from ApiClient, calling one endpoint per
 * operation, mapping the reply through ResponseUnwrapper and composing the shared identity
 * transformer. The class keeps no state, so each call returns a new Observable for that request.
 */
package com.lib.business.ui.pay.model;

import com.lib.business.data.api.FundApi;
import com.lib.business.data.entity.CashListBean;
import com.lib.business.data.entity.WechatBindBean;
import com.lib.business.data.entity.WithDrawInfoBean;
import com.lib.business.ui.pay.contract.CashContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class CashModel implements CashContract.CashModel {

    @Override
    public Observable<WithDrawInfoBean> getWithDrawInfo() {
        // Because of map, the subscriber gets the unwrapped data instead of the reply; an
        // exception thrown while unwrapping reaches the subscriber's onError.
        return ApiClient.getService(FundApi.class).getWithdrawCheck()
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<CashListBean> getCashList(int page, int size) {
        // Page and size are forwarded unchanged to getCashRecord.
        return ApiClient.getService(FundApi.class).getCashRecord(page, size)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<Void> withdraw(String money, String pwd) {
        // The result type is Void, so success is shown only by the emission reaching onNext.
        return ApiClient.getService(FundApi.class).withdraw(money, pwd)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<WechatBindBean> getWechatBind(String weChat) {
        return ApiClient.getService(FundApi.class).bindWechat(weChat)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }
}
