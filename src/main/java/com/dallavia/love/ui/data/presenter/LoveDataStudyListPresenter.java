/*
 * Presents the education list page with three independent server actions, each registered with
 * mRxManager. Loading passes the StudyEntry list through showStudyList to the view. Saving shows
 * progress and calls showNoStudy on success. Deleting calls clearStudyList on success. A business
 * error in any action only shows its message.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.StudyEntry;
import com.dallavia.love.ui.data.contract.LoveDateStudyListContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.List;
import java.util.Map;

/**
 * 学习信息详情页面Presenter
 */

public class LoveDataStudyListPresenter extends LoveDateStudyListContract.LoveDateStudyListPresenter {
    @Override
    public void onStart() {

    }

    public void loadStudyList() {
        // The list load shows no progress indicator, so a failure surfaces only as the error
        // message.
        mRxManager.add(mModel.loadStudyList().subscribe(new BaseSubscriber<List<StudyEntry>>() {
            @Override
            public void onNext(List<StudyEntry> studyEntries) {
                showStudyList(studyEntries);

            }

            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());

            }
        }));
    }

    public void saveStudyList(Map<String, RequestBody> map) {
        mView.showProgress();
        mRxManager.add(mModel.saveStudy(map).
                subscribe(new BaseSubscriber<Void>() {
                    // Success hides the progress indicator before calling showNoStudy, matching
                    // the order on the error path.
                    @Override
                    public void onNext(Void aVoid) {
                        mView.hideProgress();
                        mView.showNoStudy();
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }
                }));

    }

    public void deleteStudyList(String deleteId) {
        // Deleting shows no progress, and the List<Void> result is ignored. Success alone makes
        // the view clear its list.
        mRxManager.add(mModel.deleteStudy(deleteId).
                subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    public void onNext(List<Void> studyEntries) {
                        mView.clearStudyList();
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }
                }));
    }

    public void showStudyList(List<StudyEntry> studyEntries) {
        mView.showStudyList(studyEntries);
    }
}
