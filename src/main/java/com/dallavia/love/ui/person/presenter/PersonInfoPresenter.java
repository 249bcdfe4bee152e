/*
 * Drives the person-profile screen: each public method sends one model request and forwards the
 * result to the matching PersonInfoView callback, with errors shown through showError. Profile
 * loading instead drives a MultipleStatusView through its loading, content and no-network states.
 * Its retry button is wired to RetryClickListener, which calls back into onRetryClick to repeat
 * the same load. Follow, order, send and option requests show and hide the progress indicator,
 * while tag and message loads run without it.
 */
package com.dallavia.love.ui.person.presenter;

import android.view.View;

import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveOrderInfo;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.PersonInfo;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.widgets.other.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonInfoPresenter extends PersonInfoContract.PersonInfoPresenter {
    @Override
    public void onStart() {

    }

    /**
     * Any business error, whatever its cause, leaves the status view showing no network, and
     * showError is not called. A fresh retry listener is set on every call, including calls made
     * by a retry.
     */
    public void loadPersonInfoWithStatus(final MultipleStatusView statusView, final String id){
        statusView.showLoading();
        statusView.setOnRetryClickListener(RetryClickListener.create(this, statusView, id));
        mRxManager.add(mModel.loadPersonInfo(id)
                .subscribe(new BaseSubscriber<PersonInfo>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        statusView.showNoNetwork();
                    }

                    @Override
                    public void onNext(PersonInfo entry) {
                        statusView.showContent();
                        mView.showPersonInfo(entry);

                    }
                }));
    }

    /**
     * Package-private entry point used by RetryClickListener. The clicked view is ignored, and the
     * stored status view and id are reused.
     */
    void onRetryClick(MultipleStatusView statusView, String id, View v){
        loadPersonInfoWithStatus(statusView, id);
    }
    /**
     * Backed by the likeUser endpoint through the model; the FollowEntry is passed to showFollow
     * unchanged.
     */
    public void loadFollow(String id){
        mView.showProgress();
        mRxManager.add(mModel.loadFollow(id)
                .subscribe(new BaseSubscriber<FollowEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(FollowEntry entry) {
                        mView.hideProgress();
                        mView.showFollow(entry);
                    }
                }));
    }

    /**
     * On success the order info goes to showOrder; on failure only the error message is shown.
     */
    public void loadOrder(String id){
        mView.showProgress();
        mRxManager.add(mModel.loadOrder(id)
                .subscribe(new BaseSubscriber<LoveOrderInfo>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(LoveOrderInfo entry) {
                        mView.hideProgress();
                        mView.showOrder(entry);
                    }
                }));
    }

    /**
     * Runs without the progress indicator, so a failure shows only through showError.
     */
    public void loadTags(){
        mRxManager.add(mModel.loadTags()
                .subscribe(new BaseSubscriber<List<String>>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(List<String> tags) {
                        ((PersonInfoContract.PersonInfoView)mView).showTags(tags);
                    }
                }));
    }
    /**
     * The four map keys are the request fields. msgType is final because onNext copies it onto the
     * result, so the view learns which type was sent; for example, msgType 2 comes back as
     * result.msgType 2.
     */
    public void sendMessage(final int msgType, int contentType, String content, String receiverId){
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
                        mView.showSentResult(result);
                    }
                }));
    }

    /**
     * Backed by the praise endpoint through the model; the raw Object[] result goes to
     * showObjects.
     */
    public void loadOptions(String id){
        mView.showProgress();
        mRxManager.add(mModel.loadOptions(id)
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Object[] options) {
                        mView.hideProgress();
                        mView.showObjects(options);
                    }
                }));
    }

    /**
     * Requests one page of 15 messages for the given writer. Unlike SayHelloPresenter, the page
     * number comes from the caller and is neither tracked nor rolled back here.
     */
    public void loadMessages(String writer,int msgType,int page){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",writer);
        map.put("msg_type",msgType);
        map.put("page",page);
        map.put("limit",15);
        mRxManager.add(mModel.loadMessages(map)
                .subscribe(new BaseSubscriber<MessageEntry>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(MessageEntry objects) {
                        mView.showMessages(objects);
                    }
                }));
    }
}
