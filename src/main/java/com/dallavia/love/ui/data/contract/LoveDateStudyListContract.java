/*
 * Contract for a list of study entries: the model loads, deletes and saves entries through
 * Observables, and the view can show the list, show an empty state or clear what it displays.
 */
package com.dallavia.love.ui.data.contract;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.StudyEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface LoveDateStudyListContract {

    interface LoveDateStudyListView extends BaseView {

        void showStudyList(List<StudyEntry> studyEntries);

        void showNoStudy();

        void clearStudyList();
    }

    interface LoveDateStudyListModel extends BaseModel {

        Observable<List<StudyEntry>> loadStudyList();

        /**
         * Deletion is keyed by the entry's string id.
         */
        Observable<List<Void>> deleteStudy(String id);

        /**
         * Saving takes the entry's fields as named request bodies.
         */
        Observable<Void> saveStudy(Map<String, RequestBody> map);
    }

    abstract class LoveDateStudyListPresenter extends BasePresenter<LoveDateStudyListModel, LoveDateStudyListView> {
    }
}
