/*
 * Loads greeting messages page by page and sends greetings through the shared person-info model.
 * loadHelloMessages sets the page counter and fetchMessages reads it. Page-1 results from a clear
 * go to showNewMessage, and later pages go to showHistoryMessage. Sending copies the sent msgType
 * onto the result before calling showSentMessage.
 */
package com.dallavia.love.ui.person.presenter;

import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SayHelloPresenter extends PersonInfoContract.SayHelloPresenter {
    /**
     * Page counter shared by all loads. It is reset to 1 on clear and advanced by 1 otherwise, and
     * stepped back when that load fails.
     */
    private int page = 0;

    @Override
    public void onStart() {

    }

    /**
     * Starting from 0, a first call without clear requests page 1. After a clear, further calls
     * request 2, 3 and so on. The counter moves before the request map is built, so each request
     * carries the new value.
     */
    public void loadHelloMessages(boolean clear,String writer, int msgType){
        if (clear) {
            page = 1;
        } else {
            page++;
        }
       fetchMessages(clear,writer,msgType);

    }

    /**
     * Builds the same request as PersonInfoPresenter.sendMessage but reports the result through
     * showSentMessage.
     */
    public void sendHello(final int msgType, int contentType, String content, String receiverId){
        Map<String,Object> map = new HashMap<>();
        map.put("msg_type",msgType);
        map.put("content_type",contentType);
        map.put("content",content);
        map.put("receiverId",receiverId);
        mView.showProgress();
        mRxManager.add(mModel.sendMessage(map)
                .subscribe(new BaseSubscriber<WrodPublishEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(WrodPublishEntry result) {
                        mView.hideProgress();
                        result.msgType = msgType;
                        mView.showSentMessage(result);
                    }
                }));
    }

    /**
     * clear is final because both callbacks read it. A failed non-clear load steps the counter
     * back, for example from 3 to 2, so the next call asks for page 3 again. A failed clear leaves
     * the counter at 1.
     */
    private void fetchMessages(final boolean clear, String writer, int msgType){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",writer);
        map.put("msg_type",msgType);
        map.put("page",page);
        map.put("limit",15);
        mRxManager.add(mModel.loadMessages(map)
                .subscribe(new BaseSubscriber<MessageEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        if (!clear) {
                            page--;
                        }
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(MessageEntry objects) {
                        if (clear) {
                            mView.showNewMessage(objects);
                        } else {
                            mView.showHistoryMessage(objects);
                        }
                    }
                }));

    }
}
