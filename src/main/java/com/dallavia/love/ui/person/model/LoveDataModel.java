/*
 * Fetches the person-data entry from LoveService.getPersonData, maps the response through
 * ResponseUnwrapper to a PersonDataEntry and composes RxTransformers.identityTransformer before
 * returning the Observable.
 */
package com.dallavia.love.ui.person.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.PersonDataEntry;
import com.dallavia.love.ui.person.contract.LoveDataContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class LoveDataModel implements LoveDataContract.LoveDataModel {
    @Override
    public Observable<PersonDataEntry> loadPersonData() {
        // The service is requested from ApiClient on every call rather than kept in a field.
        return ApiClient.getService(LoveService.class).getPersonData()
                .map(new ResponseUnwrapper<PersonDataEntry>())
                .compose(RxTransformers.<PersonDataEntry>identityTransformer());
    }
}
