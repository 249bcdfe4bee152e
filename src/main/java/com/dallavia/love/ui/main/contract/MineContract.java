/*
 * Declares the profile screen's contract: MineModel returns Observables for the profile data, an
 * uploaded picture and the authentication status, MinePresenter exposes one call for each, and
 * MineView has a show method for each result plus a plain message.
 */
package com.dallavia.love.ui.main.contract;

import okhttp3.MultipartBody;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AuthStatusBean;

import rx.Observable;

public interface MineContract {

    interface MineView extends BaseView {
        void showMineData(MineDataBean mineDataBean);
        void showPicture(PictureBean pictureBean);
        void showAuthStatus(AuthStatusBean authStatusBean);
        void showMessage(String message);
    }

    interface MineModel extends BaseModel {
        Observable<MineDataBean> loadMineData();
        /**
         * The picture arrives as an okhttp MultipartBody.Part, ready to be sent as one part of a
         * multipart request body.
         */
        Observable<PictureBean> loadPicture(MultipartBody.Part file);
        Observable<AuthStatusBean> loadAuthStatus();
    }

    abstract class MinePresenter extends BasePresenter<MineModel, MineView> {
        public abstract void getMineData();

        public abstract void uploadPicture(MultipartBody.Part file);

        public abstract void getAuthStatus();
    }

}
