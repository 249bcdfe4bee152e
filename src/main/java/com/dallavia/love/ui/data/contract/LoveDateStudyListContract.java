package com.dallavia.love.ui.data.contract;

import http.PartBody;

import com.dallavia.love.data.entity.StudyEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import reactive.DataStream;

import java.util.List;
import java.util.Map;

public interface LoveDateStudyListContract {

    interface LoveDateStudyListView extends BaseView {

        void showStudyList(List<StudyEntry> studyEntries);

        /**
         * Shown for an empty result, whereas clearStudyList empties entries already on screen.
         */
        void showNoStudy();

        void clearStudyList();
    }

    interface LoveDateStudyListModel extends BaseModel {

        DataStream<List<StudyEntry>> loadStudyList();

        /**
         * Deletion is keyed by the entry's id string; the stream yields no entry data back.
         */
        DataStream<List<Void>> deleteStudy(String id);

        DataStream<Void> saveStudy(Map<String, PartBody> map);
    }

    abstract class LoveDateStudyListPresenter extends BasePresenter<LoveDateStudyListModel, LoveDateStudyListView> {
    }
}
