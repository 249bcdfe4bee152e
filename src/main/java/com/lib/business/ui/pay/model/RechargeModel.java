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

import f.b_2;

import java.util.Map;

/**
 * Uses the same chain as CashModel: a FundApi call, then ResponseUnwrapper, then the identity
 * transformer.
 */
public class RechargeModel implements RechargeContract.IRechargeModel {

    @Override
    public b_2<ChargeInfoBean> getChargeInfo(String taskId) {
        return ApiClient.getService(FundApi.class).getRechargeCheck(taskId)
                .c(new ResponseUnwrapper())
                .a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<CashChargeBean> getCashCharge(Map<String, String> map) {
        // The cash charge goes through rechargeYepay, and the map is sent unchanged.
        return ApiClient.getService(FundApi.class).rechargeYepay(map)
                .c(new ResponseUnwrapper())
                .a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<WxChargeBean> getWxCharge(Map<String, String> map) {
        return ApiClient.getService(FundApi.class).rechargeWxpay(map)
                .c(new ResponseUnwrapper())
                .a(RxTransformers.identityTransformer());
    }

    @Override
    public b_2<AliChargeBean> getAliCharge(Map<String, String> map) {
        return ApiClient.getService(FundApi.class).rechargeAlipay(map)
                .c(new ResponseUnwrapper())
                .a(RxTransformers.identityTransformer());
    }

}
