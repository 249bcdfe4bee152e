/*
 * Saves the chosen labels by sending the ids string unchanged to LoveService.saveTags. The
 * response is mapped through ResponseUnwrapper to a Void payload.
 */
package com.dallavia.love.ui.data.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

/**
 * 选择标签模型
 */
public class PersLabelModel implements PersLabelContract.IPersLabelModel {

    @Override
    public Observable<Void> saveLabels(String ids) {
        return ApiClient.getService(LoveService.class)
                .saveTags(ids)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());
    }
}
