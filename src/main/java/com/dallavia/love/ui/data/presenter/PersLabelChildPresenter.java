/*
 * Loads the child labels of one parent label from the model and either shows them or reports that
 * there are none.
 */
package com.dallavia.love.ui.data.presenter;

import com.dallavia.love.data.entity.LabelInfo;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;

import java.util.ArrayList;

/**
 * Personal label child presenter
 */


public class PersLabelChildPresenter extends PersLabelContract.IPersLabelChildPresenter {

    public void loadLabels(String parentId) {
        mRxManager.add(mModel.loadChildLabels(parentId).subscribe(new BaseSubscriber<ArrayList<LabelInfo>>() {
            @Override
            protected void onBusinessError(ApiException e) {
                mView.showError(e.getErrorMessage());
            }

            @Override
            public void onSuccess(ArrayList<LabelInfo> labelInfos) {
                // An empty list is not shown as an empty view: it goes to showError with the fixed
                // prompt text, so the view handles a business error and a missing label set
                // through the same path.
                if (labelInfos.size() > 0)
                    mView.showChildLabels(labelInfos);
                else
                mView.showError("还没有编辑标签");
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
