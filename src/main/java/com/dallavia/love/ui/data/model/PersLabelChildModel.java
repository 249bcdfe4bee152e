/*
 * Fetches the labels under one parent id through LoveService.getLabels. The response is mapped
 * through ResponseUnwrapper to an ArrayList of LabelInfo for the label-picker child page.
 */
package com.dallavia.love.ui.data.model;

import com.dallavia.love.data.entity.LabelInfo;
import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.ArrayList;

/**
 * 选择标签子页面模型
 */
public class PersLabelChildModel implements PersLabelContract.IPersLabelChildModel{
    @Override
    public Observable<ArrayList<LabelInfo>> loadChildLabels(String id) {
        return ApiClient.getService(LoveService.class)
                .getLabels(id)
                .map(new ResponseUnwrapper<ArrayList<LabelInfo>>())
                .compose(RxTransformers.<ArrayList<LabelInfo>>identityTransformer());
    }
}
