/*
 * Password reset screen for the phone number saved under 'login_phone': the phone field is filled
 * from preferences and disabled, and the user enters an SMS code and the new password twice.
 * Clicks on the code and confirm buttons go to requestSmsCode and submitReset, which check
 * locally, call showLoading and pass on to the presenter. showResetPwdResult toasts the sent-code
 * message and starts the countdown on the code button. showResetPwdError toasts success and runs
 * backToLogin, which clears the stored token and opens the login route in a fresh task.
 */
package com.lib.business.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.R2;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.ui.account.model.ResetPwdModel;
import com.lib.business.ui.account.presenter.ResetPwdPresenter;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.business.widgets.countdown.VerifyCodeTimer;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;

import java.util.List;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter, ResetPwdModel> implements SettingContract.ResetPwdView {

    @BindView(R2.id.btn_code)
    Button mBtnCode;
    @BindView(R2.id.et_phone)
    CustomEditText mEtPhone;
    @BindView(R2.id.et_code)
    CustomEditText mEtCode;
    @BindView(R2.id.et_pwd)
    CustomEditText mEtPwd;
    @BindView(R2.id.et_re_pwd)
    CustomEditText mEtRePwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_account_forget_pwd_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray, null , (ResetPwdClickListener.newInstance(this)));
        loadPhone();
    }



    void onBackClick(View view){
        finish();
    }

    private void loadPhone() {
        // An absent phone gives the empty default, and the field is disabled so the user cannot
        // type one; both requests then stop at the phone toast.
        mEtPhone.setText((String) PreferenceStore.get("login_phone", ""));
        mEtPhone.setEnabled(false);
    }

    private void requestSmsCode() {
        String phoneNumber = mEtPhone.getContentText();

        // Only emptiness is checked here, with no format check as on the registration screen.
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_phone));
            return;
        }
        showLoading();
        mPresenter.sendCode(phoneNumber);
    }

    private void submitReset(){
        String phoneNumber = mEtPhone.getContentText();

        // Checks stop at the first failure, in this order: phone, code, password, confirmation,
        // mismatch, then length.
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_phone));
            return;
        }
        String code =  mEtCode.getContentText();
        if(TextUtils.isEmpty(code)){
            ToastUtils.show(this, getResources().getString(R.string.love_account_code_hint_empty));
            return;
        }
        String pwd1 =  mEtPwd.getContentText();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.show(this, getResources().getString(R.string.love_account_pwd_hint_empty2));
            return;
        }
        String pwd2 =  mEtRePwd.getContentText();
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.show(this, getResources().getString(R.string.love_account_pwd_hint_empty1));
            return;
        }

        if (!pwd1.equals(pwd2)) {
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_err));
            return;
        }

        // Length is checked after equality, so 'abc12' typed twice passes the match and stops
        // here, since 5 < 6; 'abc12' against 'abc123' stops earlier at the mismatch toast.
        if(pwd1.length() < 6 || pwd2.length() < 6){
            ToastUtils.show(this, getResources().getString(R.string.love_pwd_err_length));
            return;
        }

        resetPassword();
    }



    private void resetPassword() {
        showLoading();
        mPresenter.resetPwd(mEtPhone.getContentText(), mEtPwd.getContentText(), mEtRePwd.getContentText(), mEtCode.getContentText());
    }

    private void backToLogin() {
        // The token is cleared before navigation, and the clear-task and new-task flags replace
        // the back stack with the login screen.
        PreferenceStore.put("token","");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(mContext, new RouteServiceListener() {

                    @Override
                    public void onFound(com.alibaba.android.arouter.facade.Postcard route) {
                        super.onFound(route);
                        // This screen finishes only when the router finds the login route.
                        finish();
                    }
                });
    }

    @Override
    @OnClick({R2.id.btn_code, R2.id.btn_confirm})
    public void onClick(View view){
        int id = view.getId();
        if(id==R.id.btn_code){
            requestSmsCode();
        }else if(id == R.id.btn_confirm){
            submitReset();
        }
    }

    @Override
    public void showResetPwdResult(List<Void> data) {
        hideLoading();
        ToastUtils.show(mContext, getResources().getString(R.string.account_sms_code_succ));
        new VerifyCodeTimer(mBtnCode).start();
    }

    @Override
    public void showResetPwdError(List<Void> data) {
        hideLoading();
        showToast(getString(R.string.love_account_success));
        backToLogin();
    }

    /*******************BASE*************/

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // An empty message falls back to the SMS code error string resource.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.show(msg);
        }else{
            ToastUtils.show(R.string.account_sms_code_err);
        }
    }


}
