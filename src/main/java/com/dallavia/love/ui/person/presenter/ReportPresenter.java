/*
 * Validates and submits a report on a person. Content is rejected when it is empty for type 7 or
 * contains emoji; in either case a fixed error message is shown and nothing is sent. Otherwise it
 * calls the model and, on success, shows a toast and calls onReportSubmitted.
 */
package com.dallavia.love.ui.person.presenter;

import android.text.TextUtils;

import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.StringUtils;

public class ReportPresenter extends PersonInfoContract.ReportPresenter {

    @Override
    public void onStart() {

    }

    /**
     * The empty-content check runs first, so an empty type-7 report never reaches the emoji check.
     * Other types can be submitted with empty content.
     */
    public void submitReport(int type, String id, String content){
        if (type == 7&& TextUtils.isEmpty(content)) {
            mView.showError("请输入举报内容");
            return;
        }

        if (StringUtils.containsEmoji(content)) {
            mView.showError("举报内容不能包含表情");
            return;
        }
        mView.showProgress();
        mRxManager.add(mModel.reportPerson(type,id,content)
                .subscribe(new BaseSubscriber<Object[]>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(Object[] result) {
                        mView.hideProgress();
                        mView.showToast2("举报提交成功");
                        mView.onReportSubmitted();
                    }
                }));
    }
}
