package com.dallavia.love.ui.data.contract;

import http.MultipartForm;
import http.PartBody;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import reactive.DataStream;

import java.util.List;
import java.util.Map;

public interface LoveDataStudyContract {

    interface LoveDataStudyView extends BaseView {

        void refreshStudy();
    }

    interface LoveDataStudyModel extends BaseModel {

        /**
         * Text fields and picture files go up together; the list of Void carries no data, only
         * that the upload finished.
         */
        DataStream<List<Void>> uploadStudyData(Map<String, PartBody> map,List<MultipartForm.FilePart> pics);
    }

    abstract class LoveDataStudyPresenter extends BasePresenter<LoveDataStudyModel, LoveDataStudyView> {
    }
}
