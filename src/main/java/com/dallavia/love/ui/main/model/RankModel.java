/*
 * Provides the two LoveService calls the ranking screen uses: a page of ranked users and the
 * follow call. Each is unwrapped and returned as an Observable.
 */
package com.dallavia.love.ui.main.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveInfo;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

public class RankModel implements LoveContract.RankModel {

    @Override
    public Observable<LoveInfo> loadRankLove(int page, int pageSize,String userid) {
        // RankPresenter fills userid with String.valueOf(baseSex).
        return ApiClient.getService(LoveService.class).getLoveRank(page, pageSize,userid).map(new ResponseUnwrapper()).compose(RxTransformers.identityTransformer());
    }

    @Override
    public Observable<FollowEntry> loadFollows(String userId) {
        // loadFollows goes to the likeUser endpoint, and RankPresenter.toggleFollow is its caller.
        return ApiClient.getService(LoveService.class).likeUser(userId).map(new ResponseUnwrapper()).compose(RxTransformers.identityTransformer());
    }
}
