/*
 * Shows the result of a completed withdrawal and then closes. It reuses the bind-success layout
 * and relabels the title, the type lines and the button in initView. It shows the amount from the
 * "common_pay_params_amount" extra, which WithdrawActivity sends.
 */
package com.lib.business.ui.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.StringUtils;

public class WithDrawSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_account_type_pre)
    TextView mTvAccountTypePre;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_account_pre)
    TextView mTvAccountPre;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    @Override
    public int getLayoutId() {
        // Same layout as WechatBindSuccActivity. The texts set in initView turn it into the
        // withdrawal result view.
        return R.layout.activity_bind_wechat_succ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This must run after binding, because every labeled view is assigned by the generated
        // ViewBinding.
        mSimpleHeader.setCenterText(getResources().getString(R.string.cash_withdraw));
        mTvTitle.setText(getResources().getString(R.string.cash_withdraw_succ));
        mTvAccountTypePre.setText(getResources().getString(R.string.with_draw_typ1));
        mTvType.setText(getResources().getString(R.string.with_draw_type_wechat));
        mTvAccountPre.setText(getResources().getString(R.string.with_draw_cash_1));
        mBtnWithdraw.setText(getResources().getString(R.string.app_complete));
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // With no intent, the account view keeps the layout's default text.
        if (intent != null) {
            // The amount is formatted through the mana_value string resource. A missing extra is
            // formatted as "".
            String cash = intent.getStringExtra("common_pay_params_amount");
            mTvAccount.setText(String.format(getResources().getString(R.string.mana_value), StringUtils.nullToEmpty(cash)));
        }


    }

    @OnClick({R.id.btn_withdraw})
    public void onClick() {
        finish();
    }
}
