/*
 * Declares the view, model and presenter types for editing profile material. The model uploads a
 * picture, loads the current material and saves a parameter map, each as an Observable. The view
 * receives the results, text messages and separate error callbacks for the picture upload and the
 * info load.
 */
package com.dallavia.love.ui.person.contract;

import okhttp3.MultipartBody;

import com.dallavia.love.data.entity.MaterialInfo;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.Map;

public interface MaterialModifyContract {

    interface MaterialModifyView extends BaseView{
        void showPicture(PictureBean entry);
        void showMaterialInfo(MaterialInfo entry);
        /**
         * Called after showMessage once a save succeeds; a failed save reaches the view only
         * through showError.
         */
        void onSaveFinished();
        void showMessage(String msg);
        void onPictureError();
        void onInfoError();
    }

    interface MaterialModifyModel extends BaseModel{
        Observable<PictureBean> uploadPicture(MultipartBody.Part picPart);
        Observable<MaterialInfo> loadMaterialInfo();
        /**
         * The map goes to the server as given, and the presenter only reacts to the result's
         * arrival, not its contents.
         */
        Observable<Object[]> saveMaterial(Map<String,Object> params);
    }

    abstract class MaterialModifyPresenter extends BasePresenter<MaterialModifyModel,MaterialModifyView>{

    }
}
