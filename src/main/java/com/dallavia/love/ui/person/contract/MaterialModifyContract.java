package com.dallavia.love.ui.person.contract;

import c.u;

import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import f.b_2;

import java.util.Map;

/**
 * Contract for editing one's own profile material: uploading a picture, loading the current values
 * and saving them.
 */
public interface MaterialModifyContract {

    interface MaterialModifyView extends BaseView{
        void showPicture(PictureBean entry);
        void showMaterialInfo(MaterialInfo entry);
        void onSaveFinished();
        void showMessage(String msg);
        /**
         * The presenter calls this right after showError when the upload fails, and calls
         * onInfoError the same way when loading fails.
         */
        void onPictureError();
        void onInfoError();
    }

    interface MaterialModifyModel extends BaseModel{
        b_2<PictureBean> uploadPicture(u.b_2 picPart);
        b_2<MaterialInfo> loadMaterialInfo();
        b_2<Object[]> saveMaterial(Map<String,Object> params);
    }

    abstract class MaterialModifyPresenter extends BasePresenter<MaterialModifyModel,MaterialModifyView>{

    }
}
