/*
 * Screen where the user switches pricing on or off and enters a price. initData fills the price
 * field from the launching intent and passes the "trade_authorization" mode to the presenter. The
 * presenter drives the two view callbacks, showNormalMode and showPriceMode, which restyle the
 * screen. The switch icon asks the presenter to toggle the mode. Save hands it the raw field text,
 * and onTradeSuccess closes the screen.
 */
package com.dallavia.love.ui.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.ui.other.contract.LoveTradeContract;
import com.dallavia.love.ui.other.model.LoveTradeModel;
import com.dallavia.love.ui.other.presenter.LoveTradePresenter;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomUnitEditText;

/**
 * 交易授权界面
 */
public class LoveTradeActivity extends BaseActivity<LoveTradePresenter, LoveTradeModel>
        implements LoveTradeContract.ILoveTradeView {


    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_business_pre)
    TextView mTvBusinessPre;
    @BindView(R.id.et_business)
    CustomUnitEditText mEtBusiness;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar style is restored after returning from another
        // screen.
        StatusBarUtils.setStatusBarDarkMode(this,false);
        // Focus is re-enabled on each resume so the price field can be tapped again when the
        // screen returns to the front.
        mEtBusiness.setFocusable(true);
        mEtBusiness.setFocusableInTouchMode(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_trade;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();

        // Only digits and '.' can be typed, so text such as "12.5" gets in while letters and signs
        // are rejected; the text reaches the presenter unparsed on save.
        mEtBusiness.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789."));
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.material_authorize));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Defaults to 0 when the launching intent has no "trade_authorization" extra.
        int trade_authorization = intent.getIntExtra("trade_authorization", 0);
        // The price extra may be absent, so it goes through nullToEmpty before it is shown.
        String trade_pricing = intent.getStringExtra("trade_pricing");
        mEtBusiness.setText(StringUtils.nullToEmpty(trade_pricing));
        // The mode is handed over after the field text is set, so the mode styling runs on the
        // loaded price.
        mPresenter.setMode(trade_authorization);
    }

    @OnClick({R.id.iv_switch, R.id.btn_save})
    @Override
    public void onClick(View v) {
        // The keyboard is closed before either action, so it is not left open over a mode change
        // or a finished save.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.iv_switch:
                mPresenter.toggleMode();
                break;
            case R.id.btn_save:
                // Sends the field's current text as it is, which may be empty or only a dot.
                mPresenter.submitPrice(mEtBusiness.getEditText().getText().toString());
                break;

        }

    }

    //普通模式
    @Override
    public void showNormalMode() {
        // Normal mode: switch unselected, field disabled, and label, value and unit all grey; the
        // unit display is then refreshed as it would be after losing focus.
        mIvSwitch.setSelected(false);
        mEtBusiness.getEditText().setEnabled(false);
        mTvBusinessPre.setTextColor(getResources().getColor(R.color.GRAY_999999));
        mEtBusiness.getEditText().setTextColor(getResources().getColor(R.color.GRAY_999999));
        mEtBusiness.getUnitText().setTextColor(getResources().getColor(R.color.GRAY_999999));
        mEtBusiness.updateUnitVisibilityOnBlur();
    }

    @Override
    public void showPriceMode() {

        // Price mode is the reverse of showNormalMode: icons refreshed, switch selected, field
        // enabled, and all three texts red.
        mEtBusiness.updateIconVisibility();
        mIvSwitch.setSelected(true);
        mEtBusiness.getEditText().setEnabled(true);
        mTvBusinessPre.setTextColor(getResources().getColor(R.color.RED_FF646E));
        mEtBusiness.getEditText().setTextColor(getResources().getColor(R.color.RED_FF646E));
        mEtBusiness.getUnitText().setTextColor(getResources().getColor(R.color.RED_FF646E));
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onTradeSuccess() {
        // Closing on success returns the user to the screen that opened this one.
        finish();
    }
}
