/*
 * Describes uploading study data: the model takes named text parts plus multipart picture parts
 * and returns an Observable, while the view offers a single hook to refresh its study display.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface LoveDataStudyContract {

    interface LoveDataStudyView extends BaseView {

        void refreshStudy();
    }

    interface LoveDataStudyModel extends BaseModel {

        /**
         * Text fields travel as a name-to-RequestBody map and pictures as separate multipart
         * parts, the shape of a multipart form upload.
         */
        Observable<List<Void>> uploadStudyData(Map<String, RequestBody> map,List<MultipartBody.Part> pics);
    }

    abstract class LoveDataStudyPresenter extends BasePresenter<LoveDataStudyModel, LoveDataStudyView> {
    }
}
