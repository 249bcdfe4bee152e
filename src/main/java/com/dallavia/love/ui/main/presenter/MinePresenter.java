/*
 * Fetches profile data, uploads a cover picture and reads the auth status through the model. Each
 * call runs as a subscription added to mRxManager. Results go to the matching view method.
 * Business errors go to showError for the data and auth calls.
 */
package com.dallavia.love.ui.main.presenter;

import okhttp3.MultipartBody;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.main.contract.MineContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.core.data.net.error.ApiException;

public class MinePresenter extends MineContract.MinePresenter {
    @Override
    public void getMineData() {
        // No result is kept in the presenter; each call subscribes again and the view receives
        // whatever comes back.
        mRxManager.add(mModel.loadMineData().subscribe(new BaseSubscriber<MineDataBean>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(MineDataBean mineDataBean) {
                mView.showMineData(mineDataBean);
            }
        }));
    }
    /**
     * Upload errors go to showMessage, so they are kept apart from the general showError
     * path.
     */
    @Override
    public void uploadPicture(MultipartBody.Part path) {
        // The multipart part is passed to the model unchanged.
        mRxManager.add(mModel.loadPicture(path).subscribe(new BaseSubscriber<PictureBean>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showMessage(e.getErrorMessage());
            }

            @Override
            public void onNext(PictureBean pictureBean) {
                mView.showPicture(pictureBean);
            }
        }));
    }

    @Override
    public void getAuthStatus() {
        mRxManager.add(mModel.loadAuthStatus().subscribe(new BaseSubscriber<AuthStatusBean>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onNext(AuthStatusBean authStatusBean) {
                mView.showAuthStatus(authStatusBean);
            }
        }));
    }

    /**
     * Nothing to prepare here: every load starts only when one of the methods above is called.
     */
    @Override
    public void onStart() {

    }

}
