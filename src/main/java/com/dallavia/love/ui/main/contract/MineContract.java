package com.dallavia.love.ui.main.contract;

import upload.UploadBody;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AuthStatusBean;

import stream.DataStream;

/**
 * MVP contract for the user's own page: profile data, picture upload and auth status.
 */
public interface MineContract {

    interface MineView extends BaseView {
        void showMineData(MineDataBean mineDataBean);
        void showPicture(PictureBean pictureBean);
        void showAuthStatus(AuthStatusBean authStatusBean);
        /**
         * Shows a plain text message to the user.
         */
        void showMessage(String message);
    }

    interface MineModel extends BaseModel {
        DataStream<MineDataBean> loadMineData();
        /**
         * Uploads a single file part and returns the resulting picture.
         */
        DataStream<PictureBean> loadPicture(UploadBody.FilePart file);
        DataStream<AuthStatusBean> loadAuthStatus();
    }

    abstract class MinePresenter extends BasePresenter<MineModel, MineView> {

    }

}
