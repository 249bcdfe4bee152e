/*
 * Saves a plan by passing the caller's multipart map unchanged to LoveService.savePlan. The
 * response is mapped through ResponseUnwrapper to a Void payload, so only success or error reaches
 * the subscriber.
 */
package com.dallavia.love.ui.data.model;

import okhttp3.RequestBody;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LovePlanDateContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.Map;

/**
 * 计划模型
 */
public class DataPlanInfoModel implements LovePlanDateContract.LovePlanDateModel {
    @Override
    public Observable<Void> savePlan(Map<String, RequestBody> map) {
        return ApiClient.getService(LoveService.class).savePlan(map)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }
}
