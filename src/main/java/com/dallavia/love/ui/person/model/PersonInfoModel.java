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

import f.b_2;

import java.util.List;
import java.util.Map;

/**
 * Method names differ from the endpoints they call: loadFollow calls likeUser, loadOrder calls
 * createOrder, loadTags calls getExpressions, sendMessage calls publishWord and loadOptions calls
 * praise.
 */
public class PersonInfoModel implements PersonInfoContract.PersonInfoModel {
    @Override
    public b_2<PersonInfo> loadPersonInfo(String id) {
        return ApiClient.getService(LoveService.class).getPersonDetail(id)
                .c(new ResponseUnwrapper<PersonInfo>())
                .a(RxTransformers.<PersonInfo>identityTransformer());
    }

    @Override
    public b_2<FollowEntry> loadFollow(String id) {
        return ApiClient.getService(LoveService.class).likeUser(id)
                .c(new ResponseUnwrapper<FollowEntry>())
                .a(RxTransformers.<FollowEntry>identityTransformer());
    }

    /**
     * Calls createOrder on every invocation, so two calls send two create requests.
     */
    @Override
    public b_2<LoveOrderInfo> loadOrder(String id) {
        return ApiClient.getService(LoveService.class).createOrder(id)
                .c(new ResponseUnwrapper<LoveOrderInfo>())
                .a(RxTransformers.<LoveOrderInfo>identityTransformer());
    }

    @Override
    public b_2<List<String>> loadTags() {
        return ApiClient.getService(LoveService.class).getExpressions()
                .c(new ResponseUnwrapper<List<String>>())
                .a(RxTransformers.<List<String>>identityTransformer());
    }

    @Override
    public b_2<WrodPublishEntry> sendMessage(Map<String, Object> params) {
        return ApiClient.getService(LoveService.class).publishWord(params)
                .c(new ResponseUnwrapper<WrodPublishEntry>())
                .a(RxTransformers.<WrodPublishEntry>identityTransformer());
    }

    @Override
    public b_2<Object[]> loadOptions(String id) {
        return ApiClient.getService(LoveService.class).praise(id)
                .c(new ResponseUnwrapper<>())
                .a(RxTransformers.<Object[]>identityTransformer());
    }

    /**
     * The presenters fill params with userId, msg_type, page and limit.
     */
    @Override
    public b_2<MessageEntry> loadMessages(Map<String, Object> params) {
        return ApiClient.getService(LoveService.class).getWordsList(params)
                .c(new ResponseUnwrapper<MessageEntry>())
                .a(RxTransformers.<MessageEntry>identityTransformer());
    }

    /**
     * Arguments go to reportUser in the same order: type, id, content.
     */
    @Override
    public b_2<Object[]> reportPerson(int type, String id, String content) {
        return ApiClient.getService(LoveService.class).reportUser(type,id,content)
                .c(new ResponseUnwrapper<Object[]>())
                .a(RxTransformers.<Object[]>identityTransformer());
    }
}
