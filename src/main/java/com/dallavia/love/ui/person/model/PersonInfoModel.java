/*
 * Implements the person-profile model shared by the profile, greeting and report presenters. Each
 * method obtains LoveService from ApiClient on every call and calls one endpoint. It then maps the
 * response through ResponseUnwrapper to the declared type and composes
 * RxTransformers.identityTransformer, so the returned Observable emits that type. Several endpoint
 * names differ from the model method names, so the backing call is noted on each method.
 */
package com.dallavia.love.ui.person.model;

import com.dallavia.love.data.api.LoveService;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveOrderInfo;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.PersonInfo;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class PersonInfoModel implements PersonInfoContract.PersonInfoModel {
    @Override
    public Observable<PersonInfo> loadPersonInfo(String id) {
        return ApiClient.getService(LoveService.class).getPersonDetail(id)
                .map(new ResponseUnwrapper<PersonInfo>())
                .compose(RxTransformers.<PersonInfo>identityTransformer());
    }

    /**
     * Backed by the likeUser endpoint for the given id.
     */
    @Override
    public Observable<FollowEntry> loadFollow(String id) {
        return ApiClient.getService(LoveService.class).likeUser(id)
                .map(new ResponseUnwrapper<FollowEntry>())
                .compose(RxTransformers.<FollowEntry>identityTransformer());
    }

    /**
     * Backed by the createOrder endpoint, so each call sends a createOrder request for the given
     * id.
     */
    @Override
    public Observable<LoveOrderInfo> loadOrder(String id) {
        return ApiClient.getService(LoveService.class).createOrder(id)
                .map(new ResponseUnwrapper<LoveOrderInfo>())
                .compose(RxTransformers.<LoveOrderInfo>identityTransformer());
    }

    /**
     * Backed by getExpressions, which takes no arguments, so the tags do not depend on any profile
     * id.
     */
    @Override
    public Observable<List<String>> loadTags() {
        return ApiClient.getService(LoveService.class).getExpressions()
                .map(new ResponseUnwrapper<List<String>>())
                .compose(RxTransformers.<List<String>>identityTransformer());
    }

    /**
     * Backed by publishWord; the presenters build the map with msg_type, content_type, content and
     * receiverId keys.
     */
    @Override
    public Observable<WrodPublishEntry> sendMessage(Map<String, Object> params) {
        return ApiClient.getService(LoveService.class).publishWord(params)
                .map(new ResponseUnwrapper<WrodPublishEntry>())
                .compose(RxTransformers.<WrodPublishEntry>identityTransformer());
    }

    /**
     * Backed by the praise endpoint; the unwrapper's type argument is inferred as Object[] from
     * the return type.
     */
    @Override
    public Observable<Object[]> loadOptions(String id) {
        return ApiClient.getService(LoveService.class).praise(id)
                .map(new ResponseUnwrapper<>())
                .compose(RxTransformers.<Object[]>identityTransformer());
    }

    /**
     * Backed by getWordsList; the presenters fill the map with userId, msg_type, page and a limit
     * of 15.
     */
    @Override
    public Observable<MessageEntry> loadMessages(Map<String, Object> params) {
        return ApiClient.getService(LoveService.class).getWordsList(params)
                .map(new ResponseUnwrapper<MessageEntry>())
                .compose(RxTransformers.<MessageEntry>identityTransformer());
    }

    /**
     * Backed by reportUser, with type, id and content passed as separate arguments rather than a
     * map.
     */
    @Override
    public Observable<Object[]> reportPerson(int type, String id, String content) {
        return ApiClient.getService(LoveService.class).reportUser(type,id,content)
                .map(new ResponseUnwrapper<Object[]>())
                .compose(RxTransformers.<Object[]>identityTransformer());
    }
}
