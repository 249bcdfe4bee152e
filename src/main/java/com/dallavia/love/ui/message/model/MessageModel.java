/*
 * Wraps the message endpoints of MessageService as Rx observables for the message screens. Each
 * method gets the service from ApiClient and calls one endpoint. It maps the response through
 * ResponseUnwrapper to the payload type and applies RxTransformers.identityTransformer(). The
 * class holds no state, so its methods can be called in any order.
 */
package com.dallavia.love.ui.message.model;

import com.dallavia.love.data.api.MessageService;
import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.lib.business.base.BaseModel;
import com.lib.core.data.entity.DataResponse;
import com.lib.core.data.net.ApiClient;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;

import rx.Observable;

/**
 * Each method builds a single request for one MessageService endpoint.
 */
public class MessageModel implements BaseModel {

    /**
     * The array comes straight from the unwrapped response; this method fixes neither its length
     * nor what each slot means.
     */
    public Observable<Integer[]> loadMessageCounts() {
        return ApiClient.getService(MessageService.class).
                getMessageCounts().
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    /**
     * page and type are forwarded unchanged, so the caller decides where paging starts.
     */
    public Observable<SystemMessageBean> loadSystemMessages(int page, int type) {
        return ApiClient.getService(MessageService.class).
                getSystemMessages(page, type).
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    /**
     * With a Void payload, subscribers learn only that the call finished or failed.
     */
    public Observable<Void> updateMessage(String index) {
        return ApiClient.getService(MessageService.class).
                updateMessage(index).
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    /**
     * recordType: 1 心动我的, 2 我心动的, 3 联系我的, 4 我联系的
     */
    public Observable<RecordBean> loadRecords(int recordType, int page) {
        // The service is fetched once here because the endpoint is chosen below.
        MessageService service = ApiClient.getService(MessageService.class);
        Observable<DataResponse<RecordBean>> records;
        // Types 1 to 3 each pick their own endpoint, and every other value falls to
        // getHitOnSomeone. For example, recordType 4, 0 or 7 all load the same records.
        switch (recordType) {
            case 1:
                records = service.getFansFlipped(page);
                break;
            case 2:
                records = service.getFollowFlipped(page);
                break;
            case 3:
                records = service.getHitOnDesire(page);
                break;
            default:
                records = service.getHitOnSomeone(page);
                break;
        }
        // All four branches yield DataResponse<RecordBean>, so one unwrap chain turns them into
        // RecordBean.
        return records.
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }

    /**
     * ispass "1" 同意, "0" 拒绝
     */
    public Observable<Void> replyHitOn(String orderNo, String isPass) {
        // isPass is forwarded as given; nothing here checks that it is "1" or "0".
        return ApiClient.getService(MessageService.class).
                replyHitOn(orderNo, isPass).
                map(new ResponseUnwrapper()).
                compose(RxTransformers.identityTransformer());
    }
}
