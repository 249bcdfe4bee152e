package com.lib.business.ui.pay.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AliChargeBean;
import com.lib.business.data.entity.CashChargeBean;
import com.lib.business.data.entity.ChargeInfoBean;
import com.lib.business.data.entity.WxChargeBean;

import f.b_2;

import java.util.Map;

public interface RechargeContract {
    interface IRechargeModel extends BaseModel {

        /**
         * taskId is passed to getRechargeCheck unchanged.
         */
        b_2<ChargeInfoBean> getChargeInfo(String taskId);

        b_2<CashChargeBean> getCashCharge(Map<String, String> map);

        b_2<WxChargeBean> getWxCharge(Map<String, String> map);

        b_2<AliChargeBean> getAliCharge(Map<String, String> map);
    }

    interface IRechargeView extends BaseView {
        void showChargeInfo(ChargeInfoBean chargeInfo);

        void showCashCharge(CashChargeBean chargeInfo);

        void showWxCharge(WxChargeBean chargeInfo);

        void showAliCharge(AliChargeBean chargeInfo);

        /**
         * Only the cash charge path reports failures here, with the server error code. The other
         * charge paths use showError.
         */
        void showChargeError(int errCode, String errMsg);

    }

    abstract class RechargePresenter extends BasePresenter<IRechargeModel, IRechargeView> {
    }
}
