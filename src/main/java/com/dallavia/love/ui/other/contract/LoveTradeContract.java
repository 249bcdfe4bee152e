/*
 * Declares the roles for the trade settings screen: a view that switches between normal and price
 * modes and hears of success, a model that submits mode and price, and an empty presenter base.
 */
package com.dallavia.love.ui.other.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

public interface LoveTradeContract {
    interface ILoveTradeView extends BaseView {
        void showNormalMode();

        void showPriceMode();

        void onTradeSuccess();
    }

    interface ILoveTradeModel extends BaseModel {
        Observable<Void> submitTrade(int mode, String price);
    }

    abstract class ILoveTradePresenter extends BasePresenter<ILoveTradeModel, ILoveTradeView> {

    }
}
