/*
 * Saves the partner criteria in one call. The nine values go unchanged to
 * LoveService.saveMateCondition, and the response is mapped through ResponseUnwrapper to a Void
 * payload. Subscribers therefore learn only success or error, and no state is kept between calls.
 */
package com.dallavia.love.ui.data.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.CriteriaContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

/**
 * 设置择偶条件模型
 */
public class CriteriaModel implements CriteriaContract.ICriteriaModel {

    @Override
    public Observable<Void> saveCriteria(int ageStart, int ageEnd, int heightStart, int heightEnd, String income, String location, String logDegree, String norCondition, String parCondition) {
        return ApiClient.getService(LoveService.class)
                .saveMateCondition(ageStart, ageEnd, heightStart, heightEnd, income, location, logDegree, norCondition, parCondition)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }
}
