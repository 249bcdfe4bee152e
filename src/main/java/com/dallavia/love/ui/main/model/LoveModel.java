/*
 * Fetches one page of love content from LoveService and returns it as an Observable. It sends the
 * base sex and age, plus each Filter bound or option as its own argument.
 */
package com.dallavia.love.ui.main.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.LoveContentEntry;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class LoveModel implements LoveContract.LoveModel {

    @Override
    public Observable<LoveContentEntry> loadLoveContent(int page,int limit,int baseSex,int baseAge,Filter  filter) {
        // Filter is read field by field, so a null filter throws here. Each range goes end bound
        // first and then start, in the order of getLoveContent's parameters.
        return ApiClient.getService(LoveService.class).
                getLoveContent(page,limit,baseSex,baseAge,
                        filter.endHeight,
                        filter.startHeight,
                        filter.endAge,
                        filter.startAge,
                        filter.income,
                        filter.education,
                        filter.marriage).
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

}
