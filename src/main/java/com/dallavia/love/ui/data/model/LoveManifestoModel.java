/*
 * Saves the manifesto text by passing it unchanged to LoveService.saveHeartOs. The response is
 * mapped through ResponseUnwrapper to a Void payload, and the presenter checks the input before
 * calling.
 */
package com.dallavia.love.ui.data.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.data.contract.LoveManifestoContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class LoveManifestoModel implements LoveManifestoContract.ILoveManifestoModel{

    @Override
    public Observable<Void> saveManifesto(String manifesto) {
        return ApiClient.getService(LoveService.class)
                .saveHeartOs(manifesto)
                .map(new ResponseUnwrapper<Void>())
                .compose(RxTransformers.<Void>identityTransformer());    }
}
