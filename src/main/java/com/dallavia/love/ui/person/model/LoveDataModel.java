package com.dallavia.love.ui.person.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.PersonDataEntry;
import com.dallavia.love.ui.person.contract.LoveDataContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import f.b_2;

/**
 * Each call gets LoveService from ApiClient afresh, then applies ResponseUnwrapper and the
 * identity transformer in that order.
 */
public class LoveDataModel implements LoveDataContract.LoveDataModel {
    @Override
    public b_2<PersonDataEntry> loadPersonData() {
        return ApiClient.getService(LoveService.class).getPersonData()
                .c(new ResponseUnwrapper<PersonDataEntry>())
                .a(RxTransformers.<PersonDataEntry>identityTransformer());
    }
}
