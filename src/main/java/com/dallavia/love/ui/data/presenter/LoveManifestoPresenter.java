/*
 * Presents the manifesto page. showManifesto only passes text to the view. submitManifesto checks
 * the input and sends it to the model only when it passes. Progress is shown just before the call
 * and hidden on both outcomes.
 */
package com.dallavia.love.ui.data.presenter;

import com.dallavia.love.ui.data.contract.LoveManifestoContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.StringUtils;

public class LoveManifestoPresenter extends LoveManifestoContract.ILoveManifestoPresenter {

    public void showManifesto(String manifesto) {
        mView.showManifesto(manifesto);
    }

    public void submitManifesto(String manifesto) {
        // The emoji check runs before the empty check. Input that fails either check shows an
        // error without starting a request or showing progress.
        if (StringUtils.containsEmoji(manifesto)) {
            mView.showError("输入内容不能带表情符号");
        } else if (StringUtils.isEmpty(manifesto)){
            mView.showError("请输入爱情宣言");
        } else {
            mView.showProgress();
            mRxManager.add(mModel.saveManifesto(manifesto)
                    .subscribe(new BaseSubscriber<Void>() {
                        @Override
                        protected void onBusinessError(ApiException e) {
                            mView.hideProgress();
                            mView.showError(e.getErrorMessage());
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Here the view is told the manifesto was saved before progress is
                            // hidden, the reverse of the other success handlers.
                            mView.onManifestoSaved();
                            mView.hideProgress();
                        }
                    }));
        }

    }

    @Override
    public void onStart() {

    }
}
