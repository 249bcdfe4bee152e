/*
 * Login screen: validates the phone number and password, asks the presenter to log in, and on
 * success stores the token and phone, binds the push registration id, signs in to the chat
 * service, asks for the auth status and opens the main screen. It also subscribes to a sticky
 * AgainLoginEvent, so an event posted before this screen registered is delivered on registration
 * and shown as a dialog. The presenter answers through the LoginView callbacks; the loading
 * indicator is dismissed in onLoginSuccess and showError, since hideProgress does nothing.
 */
package com.dallavia.love.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.AgainLoginEvent;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;
import com.lib.business.ui.account.contract.AccountContract;
import com.lib.business.ui.account.model.LoginModel;
import com.lib.business.ui.account.presenter.LoginPresenter;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.utils.ValidateUtils;
import com.lib.core.widgets.other.CustomEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends
        BaseActivity<LoginPresenter, LoginModel> implements AccountContract.LoginView {

    @BindView(R.id.et_name)
    CustomEditText mEtName;

    @BindView(R.id.et_pwd)
    CustomEditText mEtPwd;

    /**
     * Account from the last validated attempt, kept so onLoginSuccess stores the number that was
     * actually submitted.
     */
    private String phone;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAgainLoginEvent(AgainLoginEvent event) {
        if (event != null && event.getAgain()) {
            // The sticky copy is removed so the dialog is not shown again when a subscriber
            // registers later.
            AgainLoginEvent stickyEvent = EventBus.getDefault().getStickyEvent(AgainLoginEvent.class);
            if (stickyEvent != null) {
                // Remove the sticky event so it is not delivered again
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }

            // Key 12 selects token_pas_due; 13 and any other key keep token_invalid. The title is
            // empty in every case.
            String title = "", message = getString(R.string.token_invalid);
            switch (event.getKey()) {
                case 12:
                    title = "";
                    message = getString(R.string.token_pas_due);
                    break;
                case 13:
                    title = "";
                    message = getString(R.string.token_invalid);
                    break;
            }
            new AlertDialog.Builder(this).
                    setTitle(title).
                    setMessage(message).
                    setPositiveButton(R.string.app_confirm, null).
                    show();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle view) {
        // Registering here also triggers delivery of any pending sticky AgainLoginEvent to
        // onAgainLoginEvent.
        EventBus.getDefault().register(this);
        mEtName.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Checks run in order and stop at the first failure: empty account, account not a phone
     * number, empty password, then checkPassword; the request only goes out when all pass. Both
     * fields are trimmed, so spaces alone count as empty.
     */
    private void attemptLogin() {
        String account = mEtName.getContentText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, getString(R.string.love_account_login_input_account_msg));
            return;
        } else if (!ValidateUtils.isPhone(account)) {
            ToastUtils.show(this, getString(R.string.love_account_phone_validity_check));
            return;
        }
        String pwd = mEtPwd.getContentText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(this, getString(R.string.love_account_login_input_pwd_msg));
        } else if (ValidateUtils.checkPassword(this, pwd)) {
            phone = account;
            // A new login ends the silence that a login conflict set, so its own refusal shows.
            PreferenceStore.put("love_private", "token_invalid_exit", false);
            mPresenter.login(account, pwd);
        }
    }

    private void uploadPushId(String pushId) {
        // The push registration id goes to the presenter's loadOptions; onOptionsLoaded only logs
        // the result.
        mPresenter.loadOptions(pushId);
    }

    /**
     * The callbacks only log, so a failed chat login does not stop the navigation that
     * onLoginSuccess starts right after.
     */
    private void loginIm(String userName, String userPwd) {
        EMClient.getInstance().login(userName, userPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.error("onSuccess");
                //load possible groups
                EMClient.getInstance().groupManager().loadAllGroups();
                //load possible conversations
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.error("onProgress");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.error("onError" + message);
            }
        });
    }

    private void fetchAuthStatus() {
        mPresenter.checkAuthStatus();
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_new, R.id.tv_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            // Register and forgotten password screens open by route path without finishing this
            // screen.
            case R.id.tv_new:
                ARouter.getInstance().build("/common/regist").navigation();
                break;
            case R.id.tv_forget:
                ARouter.getInstance().build("/common/forgetPwd").navigation();
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginInfoBean bean) {
        hideLoading();
        // A null bean only dismisses the loading indicator and the user stays on this screen.
        if (bean != null) {
            PreferenceStore.put("token", bean.getToken());
            PreferenceStore.put("login_phone", phone);
            PreferenceStore.put("love_private", "token_invalid_exit", false);
            //绑定极光推送
            uploadPushId(JPushInterface.getRegistrationID(this));

            //登录环信
            loginIm(bean.getIM().getUsername(), bean.getIM().getKey());
            //星级认证状态
            fetchAuthStatus();

            //登录成功跳转首页
            ARouter.getInstance().build("/love/main").navigation(this, new RouteServiceListener() {
                @Override
                public void onFound(Postcard postcard) {
                    super.onFound(postcard);
                    finish();
                }
            });
        }
    }

    @Override
    public void onOptionsLoaded(String[] options) {
        LogUtils.debug(TAG, "绑定极光推送成功");
    }

    /**
     * The auth status result is not used on this screen.
     */
    @Override
    public void onAuthStatus(AuthStatusBean bean) {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showLoading(R.string.love_account_login_loading);
    }

    @Override
    public void hideProgress() {
    }
}
