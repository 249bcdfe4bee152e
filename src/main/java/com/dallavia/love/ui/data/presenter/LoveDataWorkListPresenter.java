/*
 * Presents the work list page with three independent server actions, each registered with
 * mRxManager. Loading forwards the WorkEntry list through showWorkList. Saving shows progress and
 * calls showNoWork on success. Deleting calls clearWorkList on success. A business error in any
 * action only shows its message.
 */
package com.dallavia.love.ui.data.presenter;

import okhttp3.RequestBody;

import com.dallavia.love.data.entity.WorkEntry;
import com.dallavia.love.ui.data.contract.LoveDateWorkListContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.List;
import java.util.Map;

/**
 * 工作信息父页面Presenter
 */

public class LoveDataWorkListPresenter extends LoveDateWorkListContract.LoveDateWorkListPresenter {


    @Override
    public void onStart() {

    }

    public void loadWorkList() {
        // The list load shows no progress indicator, so a failure surfaces only through showError.
        mRxManager.add(mModel.loadWorkList().subscribe(new BaseSubscriber<List<WorkEntry>>() {
            @Override
            public void onNext(List<WorkEntry> workEntries) {
                showWorkList(workEntries);

            }

            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());

            }
        }));
    }

    public void saveWorkList(Map<String, RequestBody> map) {
        mView.showProgress();
        mRxManager.add(mModel.saveWork(map).
                subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.hideProgress();
                        mView.showNoWork();
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.hideProgress();
                        mView.showError(e.getErrorMessage());
                    }
                }));

    }

    public void deleteWorkList(String deleteId) {
        // Deleting shows no progress, and the List<Void> result is ignored. Only success triggers
        // clearWorkList.
        mRxManager.add(mModel.deleteWork(deleteId).
                subscribe(new BaseSubscriber<List<Void>>() {
                    @Override
                    public void onNext(List<Void> studyEntries) {
                        mView.clearWorkList();
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }
                }));

    }

    public void showWorkList(List<WorkEntry> workEntries) {
        mView.showWorkList(workEntries);
    }
}
