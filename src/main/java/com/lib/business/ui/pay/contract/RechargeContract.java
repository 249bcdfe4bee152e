/*
 * Groups the pieces of the recharge screen. The model returns Observables for a task's charge info
 * and for cash, Wx and Ali charges, and each charge request is built from a map of string
 * parameters. The view has a show callback for each result.
 */
package com.lib.business.ui.pay.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WxChargeBean;

import rx.Observable;

import java.util.Map;

public interface RechargeContract {
    interface IRechargeModel extends BaseModel {

        Observable<ChargeInfoBean> getChargeInfo(String taskId);

        Observable<CashChargeBean> getCashCharge(Map<String, String> map);

        Observable<WxChargeBean> getWxCharge(Map<String, String> map);

        Observable<AliChargeBean> getAliCharge(Map<String, String> map);
    }

    interface IRechargeView extends BaseView {
        void showChargeInfo(ChargeInfoBean chargeInfo);

        void showCashCharge(CashChargeBean chargeInfo);

        void showWxCharge(WxChargeBean chargeInfo);

        void showAliCharge(AliChargeBean chargeInfo);

        /**
         * Carries the error code as well as the message; RechargePresenter uses it only for the
         * cash charge.
         */
        void showChargeError(int errCode, String errMsg);

    }

    abstract class RechargePresenter extends BasePresenter<IRechargeModel, IRechargeView> {
    }
}
