/*
 * Sends the trade mode and price to the server through LoveService and hands the caller an
 * Observable of the result.
 */
package com.dallavia.love.ui.other.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.ui.other.contract.LoveTradeContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class LoveTradeModel implements LoveTradeContract.ILoveTradeModel {
    /**
     * 提交交易设置
     *
     * @param isShowPrice 为 1 时需要填写定价
     * @param price       交易定价
     */
    @Override
    public Observable<Void> submitTrade(int isShowPrice, String price) {
        // The isShowPrice value is passed on unchanged as the mode, and each response goes through
        // ResponseUnwrapper and then the shared identity transformer.
        return ApiClient.getService(LoveService.class)
                .saveTradeSettings(isShowPrice, price)
                .map(new ResponseUnwrapper())
                .compose(RxTransformers.identityTransformer());
    }
}
