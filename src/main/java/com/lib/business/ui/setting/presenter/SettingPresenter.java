package com.lib.business.ui.setting.presenter;

import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.core.data.net.error.ApiException;

import java.util.List;

public class SettingPresenter extends SettingContract.SettingPresenter {


    @Override public void onStart() {

    }

    /**
     * Business errors go to the view. On success the list is handed to the view as received.
     */
    public void loadSettings() {
        mRxManager.add(mModel.fetchSettings()
                .b(new BaseSubscriber<List<Void>>() {
                    @Override protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override public void onSuccess(List<Void> settings) {
                        mView.showSettings(settings);
                    }
                }));
    }
}
