/*
 * Contract for editing a personal manifesto: the view shows the current text and is told when it
 * has been saved, and the model saves the description string.
 */
package com.dallavia.love.ui.data.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

public interface LoveManifestoContract {


    interface ILoveManifestoView extends BaseView {

        void showManifesto(String manifesto);
        void onManifestoSaved();
    }

    interface ILoveManifestoModel extends BaseModel {

        /**
         * The Observable has no payload type; completion or error is the result.
         */
        Observable<Void> saveManifesto(String desc);
    }

    abstract class ILoveManifestoPresenter extends BasePresenter<ILoveManifestoModel, ILoveManifestoView> {

    }
}
