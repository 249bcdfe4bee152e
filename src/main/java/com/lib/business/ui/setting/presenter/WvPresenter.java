package com.lib.business.ui.setting.presenter;

import c.z;

import com.lib.business.data.old.model.PictureBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.helper.UploadHelper;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.error.ApiException;

import java.util.HashMap;
import java.util.Map;

public class WvPresenter extends SettingContract.WvPresenter {


    @Override
    public void onStart() {

    }

    /**
     * Uploads fileUrl as a file part, with type sent as a separate "type" field. Both success and
     * business errors are reported to the view.
     */
    public void uploadPicture(String type, String fileUrl) {
        Map<String, z> map = new HashMap<>();
        map.put("type", z.a(null, type));
        mRxManager.add(mModel.fetchPicture(map, UploadHelper.createFilePart(fileUrl))
                .b(new BaseSubscriber<PictureBean>() {
                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PictureBean pictureBean) {
                        mView.showPicture(pictureBean);
                    }
                }));
    }
}
