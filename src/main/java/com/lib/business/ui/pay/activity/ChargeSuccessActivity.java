/*
 * Shows the result of a finished payment or top-up, using values passed in the launching intent
 * plus a stored pay_type flag, and closes on the confirm button. The pay_type preference picks the
 * wording: 1 gives the payment-success title and label, and any other value gives the
 * charge-success ones. A payment type of 1 in the intent also posts a LiaoEvent for other
 * subscribers.
 */
package com.lib.business.ui.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.R2;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.LiaoEvent;
import com.lib.core.utils.NumberFormatUtils;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class ChargeSuccessActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_type)
    TextView mTvType;

    @BindView(R2.id.tv_account_pre)
    TextView mTvAccountPre;

    @BindView(R2.id.tv_mana)
    TextView mTvMana;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_succ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(R.string.pay_complete);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            String mana = intent.getStringExtra("common_pay_params_amount");
            String paymentMethod = intent.getStringExtra("common_payment_method");
            int paymentType = intent.getIntExtra("common_payment_type", 0);
            // Defaults to 0 when the preference is unset, which selects the charge wording.
            int payType = (Integer) PreferenceStore.get("pay_type", Integer.valueOf(0));
            // The amount extra must be present and numeric, or parsing throws. The float is turned
            // back into a string only to feed the two-decimal formatter.
            float amount = Float.parseFloat(mana);

            mTvMana.setText(String.format(getResources().getString(R.string.mana_value),
                    NumberFormatUtils.formatTwoDecimals(String.valueOf(amount))));
            mTvType.setText(paymentMethod);
            mTvTitle.setText(getResources().getString(payType == 1 ? R.string.pay_succ : R.string.charge_succ));
            mTvAccountPre.setText(getResources().getString
                    (payType == 1 ? R.string.pay_money : R.string.charge_count));

            if(paymentType == 1) {
                EventBus.getDefault().post(new LiaoEvent("unpass"));
            }
        }
    }

    @OnClick(R2.id.btn_succ)
    public void onClick() {
        this.finish();
    }
}
